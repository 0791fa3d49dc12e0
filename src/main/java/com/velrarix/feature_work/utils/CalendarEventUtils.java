/*
 * Manages recurring reminder events in the device calendar through the CalendarContract content
 * provider. addOrUpdateEvent is the main entry: it uses queryEvent to check whether a stored event
 * id still exists. If it does, updateEvent rewrites the event's time and repeat rule; if not,
 * addCalenderEvent finds or creates a calendar through checkAndAddCalendarAccount, then inserts
 * the event and a reminder. Exceptions caught in the add, update and delete methods are logged and
 * posted to CrashReport with the cached user phone, so callers get 0 or nothing back instead. All
 * members are static and the class keeps no state of its own.
 */
package com.velrarix.feature_work.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.core_common.cache.UserCache;
import com.velrarix.core_common.crash.UploadTreatmentRecordException;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.devices.comb.CombCache;
import com.velrarix.feature_work.devices.helmet.HelmetCache;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarEventUtils {
	/**
	 * Name and account values used when this class inserts its own calendar row.
	 */
	private static final String CALENDARS_NAME = "Mytest";

	private static final String CALENDARS_ACCOUNT_NAME = "mytest";
	private static final String CALENDARS_ACCOUNT_TYPE = "calender.test";
	private static final String TAG = "calendarEventUtils";
	private static final String CALANDER_URL = CalendarContract.Calendars.CONTENT_URI.toString();
	private static final String CALANDER_EVENT_URL = CalendarContract.Events.CONTENT_URI.toString();
	private static final String CALANDER_REMIDER_URL = CalendarContract.Reminders.CONTENT_URI.toString();
	/**
	 * Two hours in milliseconds (2 * 60 * 60 * 1000 = 7,200,000), added to the start time to give
	 * each event's end.
	 */
	private static final long ONE_HOUR = 2 * 60 * 60 * 1000;


	/**
	 * A stored id of 0 or below counts as none, matching the 0 that addCalenderEvent returns on
	 * failure.
	 */
	public static boolean isHaveEventId(Context context) {
		return HelmetCache.INSTANCE.getRemindEventId() > 0;
	}

	public static boolean isCombAlpoliaHaveEventId(Context context) {
		return CombCache.INSTANCE.getAlopiciaemindEventId() > 0;
	}


	/**
	 * Returns the _ID of the first calendar row the provider returns, from any account, since no
	 * selection is passed. A null cursor, an empty result or a missing _ID column gives -1, and
	 * the finally block closes the cursor on each of those exits.
	 */
	public static int checkCalendarAccount(Context context) {
		Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_URL), null,
				null, null, null);
		if (null == cursor) return -1;
		try {
			if (cursor.getCount() <= 0) return -1;
			cursor.moveToFirst();
			int idColumn = cursor.getColumnIndex(CalendarContract.Calendars._ID);
			if (idColumn < 0) return -1;
			return cursor.getInt(idColumn);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * Inserts a visible, syncing calendar for the local account in the device's default time zone.
	 * Returns the new row id parsed from the result URI, or -1 when the insert returns null.
	 */
	public static long addCalendarAccount(Context context) {
		TimeZone timeZone = TimeZone.getDefault();
		ContentValues value = new ContentValues();
		value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
		value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
		value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
		value.put(CalendarContract.Calendars.VISIBLE, 1);
		value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
		value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
		value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
		value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
		value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

		Uri calendarUri = Uri.parse(CALANDER_URL);
		// Inserting into Calendars requires acting as a sync adapter, so the URI carries
		// CALLER_IS_SYNCADAPTER=true together with the matching account name and type.
		calendarUri = calendarUri.buildUpon()
				.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
				.build();

		Uri result = context.getContentResolver().insert(calendarUri, value);
		return result == null ? -1 : ContentUris.parseId(result);
	}

	/**
	 * Reuses an existing calendar id when there is one; otherwise it inserts a calendar and
	 * queries again. Returns -1 when the insert fails.
	 */
	public static int checkAndAddCalendarAccount(Context context) {
		int oldId = checkCalendarAccount(context);
		if (oldId >= 0) {
			return oldId;
		} else {
			long addId = addCalendarAccount(context);
			if (addId >= 0) {
				return checkCalendarAccount(context);
			} else {
				return -1;
			}
		}
	}

	/**
	 * Returns the new event id on success and 0 on every failure path. Example: a start of 9:00
	 * gives a DTEND of 11:00, and isDaily false sets FREQ=DAILY;INTERVAL=2, which repeats every
	 * second day.
	 */
	public static long addCalenderEvent(Context context, String title, String description, long startTime, boolean isDaily) {
		try {
			int calId = checkAndAddCalendarAccount(context);  //获取日历账户的id
			if (calId < 0) {  //获取账户id失败直接返回，添加日历事件失败
				Log.d(TAG, "添加失败！");
				return 0;
			}

			ContentValues event = new ContentValues();
			event.put(CalendarContract.Events.TITLE, title);
			event.put(CalendarContract.Events.DESCRIPTION, description);

			event.put(CalendarContract.Events.CALENDAR_ID, calId);  //插入账户id

			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTimeInMillis(startTime);  //开始时间
			long start = mCalendar.getTime().getTime();

			mCalendar.setTimeInMillis(start + ONE_HOUR);  //默认事件2小时
			Long end = mCalendar.getTime().getTime();

			event.put(CalendarContract.Events.DTSTART, start);
			event.put(CalendarContract.Events.DTEND, end);
			event.put(CalendarContract.Events.HAS_ALARM, true);  //设置有提醒
			// The event zone is fixed here, independent of the device zone given to the calendar
			// itself.
			event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

			if (isDaily) {
				event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=" + 1);  //每天一次
			} else {
				event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=" + 2);  //每两天一次
			}

			event.put(CalendarContract.Events.STATUS, 1);

			Uri newEvent = context.getContentResolver()
					.insert(Uri.parse(CALANDER_EVENT_URL), event); //插入事件
			if (newEvent == null) { //添加日历事件失败直接返回
				Log.d(TAG, "添加失败！");
				return 0;
			}
			//事件提醒的设定
			long id = Long.parseLong(newEvent.getLastPathSegment());
			Log.e(TAG, "addCalenderEvent: "+id );
			ContentValues values = new ContentValues();
			// Ties the reminder to the event just inserted; METHOD_ALERT with MINUTES 1 raises an
			// alert one minute before each occurrence.
			values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
			// 提前1分钟提醒
			values.put(CalendarContract.Reminders.MINUTES, 1);
			values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
			Uri uri = context.getContentResolver().insert(Uri.parse(CALANDER_REMIDER_URL), values); //插入提醒
			if (uri == null) { //添加事件提醒失败直接返回
				Log.d(TAG, "添加失败！");
				return 0;
			}else {
				Log.d(TAG, "添加提醒成功！" + uri);
				return id;
			}
		} catch (Exception e) {
			e.printStackTrace();
			CrashReport.postCatchedException(new UploadTreatmentRecordException(String.format("添加日历事件,用户:%s  原因:%s----", UserCache.INSTANCE.getPhone(), e.getMessage())));
			return 0;
		}
	}

	/**
	 * Deletes one event by id. The returned row count is ignored, and an exception is reported
	 * rather than thrown.
	 */
	public static void deleteEvent(Context context, Long remindEventId) {
		try {
			Uri deleteUri;
			deleteUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL), remindEventId);
			context.getContentResolver().delete(deleteUri, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReport.postCatchedException(new UploadTreatmentRecordException(String.format("删除单个日历事件,用户:%s  原因:%s----", UserCache.INSTANCE.getPhone(), e.getMessage())));
		}
	}

	/**
	 * Deletes every event, in any calendar, whose title equals the given title. An empty or null
	 * title falls back to the standard reminder title. The loop stops early if a delete returns
	 * -1.
	 */
	public static void deleteEventByTitle(Context context, String title) {
		if (TextUtils.isEmpty(title)) {
			title = ResourcesUtils.getString(R.string.remind_hint_title);
		}
		if (context == null) {
			return;
		}
		Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALANDER_EVENT_URL), null, null, null, null);
		if (null == eventCursor) return;
		try {
			if (eventCursor.getCount() > 0) {
				//遍历所有事件，找到标题跟需要查询的title一样的项
				for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
					int titleIndex = eventCursor.getColumnIndex(CalendarContract.Events.TITLE);
					if (titleIndex < 0) continue;
					String eventTitle = eventCursor.getString(titleIndex);
					if (TextUtils.isEmpty(title)) continue;
					if (title.equals(eventTitle)) {
						int id = eventCursor.getColumnIndex(CalendarContract.Events._ID);  //取得id
						if (id < 0) continue;
						Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL), eventCursor.getInt(id));
						int rows = context.getContentResolver().delete(deleteUri, null, null);
						if (rows == -1) return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CrashReport.postCatchedException(new UploadTreatmentRecordException(String.format("删除所有日历事件,用户:%s  原因:%s----", UserCache.INSTANCE.getPhone(), e.getMessage())));
		} finally {
			eventCursor.close();
		}

	}

	/**
	 * Rewrites start, end (start plus ONE_HOUR), an empty description and the repeat rule. isDaily
	 * goes straight into INTERVAL, so 1 repeats every day and 2 every second day.
	 */
	public static void updateEvent(Context context, Long id, Long startTime, int isDaily) {
		try {
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTimeInMillis(startTime);  //开始时间
			long start = mCalendar.getTime().getTime();

			mCalendar.setTimeInMillis(start + ONE_HOUR);  //默认事件2小时
			Long end = mCalendar.getTime().getTime();

			ContentValues eventValues = new ContentValues();
			eventValues.put(CalendarContract.Events.DESCRIPTION, "");
			eventValues.put(CalendarContract.Events.DTSTART, start);
			eventValues.put(CalendarContract.Events.DTEND, end);
			eventValues.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=" + isDaily);  //按间隔天数重复

			Uri updateUri = null;
			updateUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL), id);
			context.getContentResolver().update(updateUri, eventValues, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReport.postCatchedException(new UploadTreatmentRecordException(String.format("更新日历事件,用户:%s  原因:%s----", UserCache.INSTANCE.getPhone(), e.getMessage())));
		}

	}


	/**
	 * Returns true only when a returned row's _ID string equals eventId. A null cursor, no rows or
	 * a missing _ID column all give false, and the cursor is closed on each exit.
	 */
	public static boolean queryEvent(Context context, String eventId) {
		Cursor cursor = context.getContentResolver().query(
				CalendarContract.Events.CONTENT_URI,
				new String[]{CalendarContract.Calendars._ID, CalendarContract.Events.DESCRIPTION},
				"_id = ?",
				new String[]{eventId},
				null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				int id = cursor.getColumnIndex(CalendarContract.Events._ID);
				if (id < 0) {
					cursor.close();
					return false;
				}
				if (eventId.equals(cursor.getString(id))) {
					cursor.close();
					return true;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return false;
	}


	/**
	 * A positive id that still exists is updated and returned unchanged. Otherwise a new event
	 * with the reminder title is added and its id is returned for the caller to store, or 0 on
	 * failure. On that add, isDaily equal to 1 makes the event daily, and any other value makes it
	 * repeat every second day.
	 */
	public static long addOrUpdateEvent(Context context, long remindEventId, long startTime, int isDaily) {
		if (remindEventId > 0 && queryEvent(context, String.valueOf(remindEventId))) {
			updateEvent(context, remindEventId, startTime, isDaily);
		} else {
			remindEventId = addCalenderEvent(context, ResourcesUtils.getString(R.string.remind_hint_title), "", startTime, isDaily == 1);
		}
		return remindEventId;
	}
}
