/*
 * Drives an evaluation entry for one session on a fragment. It keeps registered TextViews in step
 * with a cached evaluation state. On tap it either opens an evaluation dialog, hands the session's
 * evaluation data to an app-registered listener, or passes a stored message to d.b().e().b.
 * evaluate reads the state, the session's evaluation info and several session flags, then branches
 * on whether the session is already evaluated (state 2) and on evaluateInfo.c(). The dialog path
 * ends in submitEvaluation, which sends the result through d.b().e() and dismisses the dialog only
 * on code 200.
 */
package com.qiyukf.unicorn.ui.evaluate.a;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.k;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOpenEntry;
import com.qiyukf.unicorn.g.n;
import com.qiyukf.unicorn.h.a.c.e;
import com.qiyukf.unicorn.h.a.f.u;
import com.qiyukf.unicorn.k.d;
import com.qiyukf.unicorn.n.f_2;
import com.qiyukf.unicorn.n.l;
import com.qiyukf.unicorn.n.o;
import com.qiyukf.unicorn.n.t;
import com.qiyukf.unicorn.ui.evaluate.c;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价助理
 */
public final class EvaluateHelper {

    /**
     * 会话 id
     */
    String sessionId;
    /**
     * 当前tab页fragment
     */
    Fragment fragment;
    /**
     * Dialog opened by evaluate on the non-listener path; it is set to null after a successful
     * submit, and the submit callback checks for that.
     */
    c dialog;

    /**
     * Stays null until the first addTextView, and updateViews does nothing while it is null.
     */
    private List<TextView> textViews;

    /**
     * 评价状态
     * 0 不支持评价
     * 2 已评价
     * 其他 可以评价
     */
    private int evaluationState = 0;

    /**
     * 短时间内限制点击多次
     */
    private long lastClickTime = 0;

    public EvaluateHelper(Fragment fragment, String sessionId) {
        this.fragment = fragment;
        this.sessionId = sessionId;
    }

    /**
     * Does not recompute evaluationState, so call updateEvaluationState afterwards for the state
     * and views to match the new session.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The same view can be added twice, and a newly added view keeps its old look until the next
     * updateViews.
     */
    public void addTextView(TextView tv) {
        if (textViews == null) {
            textViews = new ArrayList<>();
        }
        textViews.add(tv);
    }

    public void evaluate() {
        // Taps within 1000 ms of the last accepted tap are dropped and do not move the window. For
        // example, taps at 0, 600 and 1200 ms: 600 is ignored, and 1200 passes because 1200 - 0 >=
        // 1000.
        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (fragment == null) {
            return;
        }
        // Both d.b() and its e() must exist, since the dialog submit and the already-evaluated
        // non-listener path call d.b().e().
        if (d.b() == null || d.b().e() == null) {
            o.b(R.string.ysf_state_cannot_evaluation);
            return;
        }
        // Without evaluation info for the session no branch below can be chosen, so o.b gets the
        // cannot-evaluate string.
        e evaluateInfo = com.qiyukf.unicorn.k.a.b(sessionId);
        if (evaluateInfo == null) {
            o.b(R.string.ysf_state_cannot_evaluation);
            return;
        }
        // 判断能否评价
        if (evaluationState != 0 && (evaluationState != 2 || evaluateInfo.i())) {
            // 关闭输入法
            f_2.a(fragment);
            // 会话已结束且不满足其他评价条件时不能评价
            if (!(d.b().d(sessionId) != null && d.b().d(sessionId).g == 1)) {
                // The session may still be evaluated if its d(...) entry has g == 1, its n info
                // has f set, or d.j gives a value while d.k is false. Only when all three fail
                // does it stop with the session-closed string.
                n sessionInfo = d.b().b(sessionId);
                if (!(sessionInfo != null && sessionInfo.f)) {
                    if (!(d.j(sessionId) != null && !d.k(sessionId))) {
                        o.b(R.string.ysf_session_close_cannot_evaluation);
                        return;
                    }
                }
            }
            if (evaluationState == 2) {
                // The already-evaluated path needs the message found via
                // com.qiyukf.unicorn.d.c.o(sessionId) to carry a u attachment, whose remark and
                // source fill the entry's last remark and last source.
                IMMessage message = k.b(com.qiyukf.unicorn.d.c.o(sessionId));
                u attachment = null;
                if (message != null && message.getAttachment() instanceof u) {
                    attachment = (u) message.getAttachment();
                }
                if (attachment == null) {
                    o.b(R.string.ysf_state_cannot_evaluation);
                    return;
                }
                // A c() value of 2 routes to the app's listener; with no listener registered, only
                // o.b is called with the custom-page string.
                if (evaluateInfo.c() == 2) {
                    if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
                        EvaluationOpenEntry entry = new EvaluationOpenEntry();
                        entry.setEvaluatorScenes(1);
                        // Here the exchange comes from the message and the session id from the
                        // attachment, unlike the not-yet-evaluated branch, which derives both from
                        // sessionId.
                        entry.setExchange(message.getSessionId());
                        entry.setLastRemark(attachment.e());
                        entry.setLastSource(attachment.c());
                        entry.setSessionId(attachment.d());
                        entry.setEvaluationEntryList(evaluateInfo.k());
                        entry.setTitle(evaluateInfo.e());
                        entry.setType(evaluateInfo.d());
                        entry.setResolvedEnabled(evaluateInfo.f());
                        entry.setResolvedRequired(evaluateInfo.g());
                        EvaluationApi.getInstance().getOnEvaluationEventListener()
                                .onEvaluationMessageClick(entry, fragment.getActivity());
                    } else {
                        o.b(R.string.ysf_custom_evaluation_page);
                    }
                } else {
                    // For any other c() value, the stored message itself goes to d.b().e().b
                    // together with the activity.
                    d.b().e().b(fragment.getActivity(), message);
                }
            } else {
                if (evaluateInfo.c() == 2) {
                    if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
                        EvaluationOpenEntry entry = new EvaluationOpenEntry();
                        entry.setEvaluatorScenes(1);
                        entry.setEvaluationEntryList(evaluateInfo.k());
                        entry.setType(evaluateInfo.d());
                        entry.setTitle(evaluateInfo.e());
                        entry.setExchange(sessionId);
                        // No earlier evaluation is attached, so the entry has no last remark or
                        // source, and the session id comes from
                        // com.qiyukf.unicorn.d.c.j(sessionId).
                        entry.setSessionId(com.qiyukf.unicorn.d.c.j(sessionId));
                        entry.setResolvedEnabled(evaluateInfo.f());
                        entry.setResolvedRequired(evaluateInfo.g());
                        EvaluationApi.getInstance().getOnEvaluationEventListener()
                                .onEvaluationMessageClick(entry, fragment.getActivity());
                    } else {
                        o.b(R.string.ysf_custom_evaluation_page);
                    }
                } else {
                    // 显示评价弹窗
                    if (fragment != null) {
                        // The dialog is kept in the field so that submitEvaluation and its
                        // callback can reach it.
                        dialog = new c(fragment.getContext(), sessionId, 1);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.a(new c.a() {
                            @Override
                            public void a(int score, List<String> tags, String remark, int resolved) {
                                submitEvaluation(score, tags, remark, resolved);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        } else {
            o.b(R.string.ysf_state_cannot_evaluation);
        }
    }

    /**
     * 提交评价
     */
    private void submitEvaluation(int score, List<String> tags, String remark, int resolved) {
        if (fragment != null) {
            // a(false) and b(true) are applied before the request and reversed if the result is
            // not 200.
            dialog.a(false);
            dialog.b(true);
            d.b().e().a(sessionId, score, remark, tags, resolved, new RequestCallbackWrapper<String>() {
                @Override
                public void onResult(int code, String result, Throwable exception) {
                    // The field is null once a successful result has cleared it, and any later
                    // result is then ignored.
                    if (dialog == null) {
                        return;
                    }
                    // Only 200 counts as success; any other code reverses the two calls made
                    // before the request and leaves the dialog open.
                    if (code == 200) {
                        dialog.dismiss();
                        dialog = null;
                    } else {
                        dialog.a(true);
                        dialog.b(false);
                    }
                }
            });
        }
    }

    /**
     * The flag is stored first because updateEvaluationState reads it.
     */
    public void setEvaluationEnabled(boolean evaluationEnabled) {
        this.evaluationEnabled = evaluationEnabled;
        updateEvaluationState();
    }

    /**
     * 是否显示评价提示
     */
    private boolean evaluationEnabled;

    /**
     * 更新评价状态
     */
    public void updateEvaluationState() {
        // When disabled, the state is forced to 0 whatever com.qiyukf.unicorn.d.c.n reports, so
        // the views get the plain star and evaluate refuses.
        if (evaluationEnabled) {
            evaluationState = com.qiyukf.unicorn.d.c.n(sessionId);
        } else {
            evaluationState = 0;
        }
        updateViews();
    }

    private void updateViews() {
        if (textViews == null) {
            return;
        }
        for (TextView tv : textViews) {
            // t.a gets true for every state except 0. This loop runs even when the fragment is
            // null and the next loop stops early.
            t.a(tv, evaluationState != 0);
        }
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = textViews.get(i);
            // Without a fragment no resources can be read, so the remaining views keep their
            // current text and icon.
            if (fragment == null) {
                return;
            }
            Drawable drawable;
            // For example, state 2 gives the selected star with the already-evaluated text, while
            // state 1 gives the enabled star with the evaluate text.
            if (evaluationState == 2) {
                drawable = fragment.getResources().getDrawable(R.drawable.ysf_ic_evaluator_star_select);
                tv.setText(R.string.ysf_already_evaluation_str);
            } else if (evaluationState == 0) {
                drawable = fragment.getResources().getDrawable(R.drawable.ysf_evaluation_star_complete_dark);
                tv.setText(R.string.ysf_evaluation);
            } else {//可以评价
                drawable = fragment.getResources().getDrawable(R.drawable.ysf_evaluation_star_enabled_dark1);
                tv.setText(R.string.ysf_evaluation);
            }
            // setCompoundDrawables draws using the bounds set here, so the icon is l.a(20) wide
            // and high from the origin.
            drawable.setBounds(0, 0, l.a(20), l.a(20));
            tv.setCompoundDrawables(drawable, null, null, null);
        }

    }
}
