/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls: account and
 * verification-code requests, community articles and comments, doctor consultation and wish
 * orders, payments, treatment and device records, and helmet firmware. Retrofit builds the
 * implementation at runtime. Each method maps its arguments onto URL query parameters, form fields
 * or multipart parts. Most methods return an RxJava Observable, which sends its request only when
 * subscribed and emits the response decoded into ResponseData or a model class. Calls share no
 * state, so any sequencing, such as requesting a verification code before submitting it, is left
 * to the callers.
 */
package com.velrarix.ihairhelmet4.api;

import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.AlertErrorBean;
import com.velrarix.ihairhelmet4.model.pojo.AliPayRequestInfo;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.model.pojo.BindInfo;
import com.velrarix.ihairhelmet4.model.pojo.CommunityNew;
import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;
import com.velrarix.ihairhelmet4.model.pojo.ConsultingStatusNumber;
import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.CreateWishOrderData;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderInfo;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderWxPayData;
import com.velrarix.ihairhelmet4.model.pojo.HelmetFirmwareBean;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.KeyWord;
import com.velrarix.ihairhelmet4.model.pojo.ListCommentData;
import com.velrarix.ihairhelmet4.model.pojo.MonthRecords;
import com.velrarix.ihairhelmet4.model.pojo.NotificationBean;
import com.velrarix.ihairhelmet4.model.pojo.Patient;
import com.velrarix.ihairhelmet4.model.pojo.QuestionnaireBean;
import com.velrarix.ihairhelmet4.model.pojo.SpecificTimeBean;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentRecords;
import com.velrarix.ihairhelmet4.model.pojo.UploadBack;
import com.velrarix.ihairhelmet4.model.pojo.User;
import com.velrarix.ihairhelmet4.model.pojo.UserStatus;
import com.velrarix.ihairhelmet4.model.pojo.UserWishResult;
import com.velrarix.ihairhelmet4.model.pojo.WishModel;
import com.velrarix.ihairhelmet4.model.pojo.WorkModeBean;
import com.velrarix.ihairhelmet4.model.pojo.WxOrderConfirmData;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.model.pojo.replaceDoctorStatus;
import com.velrarix.ihairhelmet4.model.pojoVO.FollowUpV0sResult;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths that begin with a slash resolve against the host root of the Retrofit base URL, so any
 * path segment in the base URL is dropped for them. The Observable return types need an RxJava 2
 * call adapter on the Retrofit instance. getPicCode returns a plain Call<ResponseBody>, which the
 * caller runs with execute or enqueue and reads as raw bytes without a converter. Overloads that
 * share a Java name stay distinct only through their parameter types, so changing a parameter type
 * can make two overloads clash.
 */
public interface ApiService {

    /**
     * Sends only the phone number, as a query parameter, to code4findpsw. The two-argument
     * overload further down adds imgVCode and targets newCode4findpsw instead, so which endpoint
     * is hit depends on the overload chosen.
     */
    @POST("/iheimi/user/code4findpsw")
    Observable<ResponseData> getCaptchaPassword(@Query("phone") String mobile);

    /**
     * Sends exactly the same request as getCaptchaRegister below: same path, same single phone
     * query parameter. The server cannot tell the two apart, so any difference in purpose exists
     * only in the calling code.
     */
    @POST("/iheimi/user/code4register")
    Observable<ResponseData> getCaptchaChangePhone(@Query("phone") String mobile);

    /**
     * The server receives the same request as from getCaptchaChangePhone. The two-argument
     * overload later in the interface posts to newCode4register and also sends imgVCode.
     */
    @POST("/iheimi/user/code4register")
    Observable<ResponseData> getCaptchaRegister(@Query("phone") String mobile);

    @FormUrlEncoded
    @POST("/iheimi/user/insert")
    Observable<ResponseData> Register(@Query("sex") String sex,
                                      @Query("age") String age,
                                      @Query("phone") String phone,
                                      @Field("password") String password,
                                      @Query("code") String code);

    /**
     * Overloads the older Register, posting to newVersionInsert, with sex, type and platform as
     * integers instead of strings. Because type, sex and platform are boxed Integer values, a null
     * argument makes Retrofit leave that query parameter out entirely rather than send an empty
     * value. As in the other overload, only the password is a form field.
     */
    @FormUrlEncoded
    @POST("/iheimi/user/newVersionInsert")
    Observable<ResponseData> Register(@Field("password") String password,
                                      @Query("realName") String realName,
                                      @Query("phone") String phone,
                                      @Query("type")Integer type,
                                      @Query("birthDate") String birthDate,
                                      @Query("sex") Integer sex,
                                      @Query("platform")Integer platform,
                                      @Query("code") String code);

    @FormUrlEncoded
    @POST("/iheimi/user/updatePassword")
    Observable<ResponseData> changePassword(@Query("phone") String phone
            , @Query("code") String code, @Field("password") String password);

    /**
     * Both the new phone and the sms value are query parameters, and the POST carries no declared
     * body.
     */
    @POST("/iheimi/user/update")
    Observable<ResponseData> changePhone(@Query("phone") String mobile, @Query("sms") String sms);

    /**
     * Both credentials are form fields, so neither appears in the URL. On success the emitted
     * ResponseData is typed to carry a User. The request is sent only when the Observable is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("/iheimi/user/login")
    Observable<ResponseData<User>> login(@Field("phone") String mobile, @Field("password") String password);


    /**
     * Adds a comment through a GET request whose values are all query parameters, including the
     * free-text content, which Retrofit URL-encodes. This overload also sends byUserCommunityId.
     * Its three-argument sibling below omits that parameter entirely, since an int cannot be
     * passed as null.
     */
    @GET("/iheimi/leaveMessage/insert")
    Observable<ResponseData<ListCommentData.ListBean>> sendComment(@Query("userCommunityId") int userCommunityId,@Query("articleId") int articleId, @Query("content") String content, @Query("byUserCommunityId") int byUserCommunityId);

    /**
     * The same endpoint as the four-argument overload, but byUserCommunityId is absent from the
     * query string rather than sent as zero. Callers choose the overload to decide whether that
     * parameter is present.
     */
    @GET("/iheimi/leaveMessage/insert")
    Observable<ResponseData<ListCommentData.ListBean>> sendComment(@Query("userCommunityId") int userCommunityId,@Query("articleId") int articleId, @Query("content") String content);

    /*修改头像*/
    @POST("/iheimi/userCommunity/modifyHeadImg")
    @Multipart
    Observable<ResponseData> exChangeImage(@Query("id") int id, @Part List<MultipartBody.Part> parts);

    /*修改昵称*/
    @GET("/iheimi/userCommunity/update")
    Observable<ResponseData> changeName(@Query("id") int id, @Query("nickname") String name);

    /*移除关注*/
    @GET("/iheimi/relation/userBindDoctor")
    Observable<ResponseData> bindDoctorList(@Query("docId") int docId);

    /*获取关联医生的信息*/
    @GET("/iheimi/relation/selectOneDocByUser")
    Observable<ResponseData<DoctorInfos.DoctorData>> getBindDoctorInfo();

    /*用户注册社区*/
    @GET("/iheimi/userCommunity/insert")
    Observable<ResponseData> registerCommunity();

    /*获取社区用户信息*/
    @GET("/iheimi/userCommunity/selectByUserId")
    Observable<ResponseData<Communityinfo>> getCommunityinfo();

    /*获取留言列表*/
    @GET("/iheimi/leaveMessage/selectByExampLeaveMessage")
    Observable<ResponseData<ListCommentData>> getCommentList(@Query("limit") int limit,@Query("start") int start,@Query("byUserCommunityId") int byUserCommunityId);

    /*获取留言列表*/
    @GET("/iheimi/leaveMessage/selectByExampLeaveMessage")
    Observable<ResponseData<ListCommentData>> getCommentList1(@Query("limit") int limit,@Query("start") int start,@Query("articleId") int articleId);

    /*操作文章点赞*/
    @GET("/iheimi/articleThumb/thumbArticle")
    Observable<ResponseData> setAgree(@Query("userCommunityId") int userCommunityId, @Query("articleId") int articleId);

    /*取消文章点赞*/
    @GET("/iheimi/articleThumb/cancelThumb")
    Observable<ResponseData> setUnAgree(@Query("userCommunityId") int userCommunityId,@Query("articleId") int articleId);

    /*获取文章列表*/
    @GET("/iheimi/article/selectByExampleArticle")
    Observable<ResponseData<ArticleList>> getArticleList(@Query("limit") int limit,@Query("time") Long time, @Query("status") int status);

    /*获取文章列表*/
    @GET("/iheimi/article/selectByExampleArticle")
    Observable<ResponseData<ArticleList>> getMyArticleList(@Query("limit") int limit,@Query("time") Long time,@Query("userCommunityId") int userCommunityId);

    /*删除文章*/
    @GET("/iheimi/article/delete")
    Observable<ResponseData> delTalkTip(@Query("id") long id);

    /*文章举报*/
    @GET("/iheimi/messageReport/toReport")
    Observable<ResponseData> toReport(@Query("userCommunityId") long userCommunityId,@Query("leaveMessageId") long leaveMessageId);

    /*用户发文章（图文和文章）*/
    @Multipart
    @POST("/iheimi/article/insert")
    Observable<ResponseData> sendTalkTip(@Query("userCommunityId") int userCommunityId, @Part List<MultipartBody.Part> parts, @Query("content") String content, @Query("id") Integer id);

    /*用户发文章(文章)*/
    @Multipart
    @POST("/iheimi/article/insert")
    Observable<ResponseData> sendTalkTip(@Query("userCommunityId") int userCommunityId, @Part("content") RequestBody content, @Query("id") Integer id);

    /*获取单个文章*/
    @GET("/iheimi/article/selectOneArticle")
    Observable<ResponseData<ArticleList.Article>> getSingleTalk(@Query("id") int id);

    /*获取联系咨询按钮状态*/
    @GET("/iheimi/replaceDoctor/select")
    Observable<ResponseData<replaceDoctorStatus>> getReplaceDoctorStatus();

    /*添加更换名单*/
    @GET("/iheimi/replaceDoctor/insert")
    Observable<ResponseData> ReplaceDoctor(@Query("requestInfo") String message);

    /*查询社区的文章通知*/
    @GET("/iheimi/article/selectMeArticle")
    Observable<ResponseData<List<CommunityNew>>> getCommunityNews(@Query("userCommunityId") int userCommunityId, @Query("start") int start, @Query("limit") int limit);

    /*查询咨询列表*/
    @GET("/iheimi/doctor/selectDoctorList")
    Observable<ResponseData<List<ConsultDoctor>>> getConsultDoctorList(@Query("tonsultingType") Integer consultingType,@Query("start") int start,
                                                                       @Query("limit") int limit, @Query("query") String query);

    /*查询诊疗方案*/
    @POST("/iheimi/treatmentPrograms/selectOneNew")
    Observable<ResponseData<TreatmentPrograms>> getReport();

    /*查询成效跟随访信息*/
    @POST("/iheimi/treatmentPrograms/selectUserEffect")
    Observable<ResponseData<List<FollowUpV0sResult>>> getEvaluationList();

    /*提交头皮图片*/
    @POST("/iheimi/patient/insert")
    @Multipart
    Observable<ResponseData<UploadBack>> upLoadFirstInquiry(@QueryMap Map<String,Object> map, @Part List<MultipartBody.Part> parts);

    /*上传首诊额外信息*/
    @POST("/iheimi/order/payBackAddInfo")
    @Multipart
    Observable<ResponseData> uploadExtraInfo(@QueryMap  Map<String,Object> map, @Part List<MultipartBody.Part> parts);

    /*上传头皮图片*/
    @POST("/iheimi/patient/updatePhotoList")
    @Multipart
    Observable<ResponseData> updateFirstPhotoList(@Query("id") String id, @Query("type")String list, @Part List<MultipartBody.Part> parts);

    /*首次图片*/
    @POST("/iheimi/patient/select")
    Observable<ResponseData<Patient>> showFirstPhotos(@Query("id") String id);




    /*提交复诊单**/
    @POST("/iheimi/followUp/insert")
    @Multipart
    Observable<ResponseData<UploadBack>> uploadFollowUp(@QueryMap Map<String,Object> map, @Part List<MultipartBody.Part> parts);

    /*复查图片*/
    @POST("/iheimi/followUp/select")
    Observable<ResponseData<Patient>> showFollowupPhotos(@Query("id") String id);

    /*修改复诊图片*/
    @POST("/iheimi/followUp/updatePhotoList")
    @Multipart
    Observable<ResponseData> updateFollowPhotoList(@Query("id") String id, @Query("type")String list, @Part List<MultipartBody.Part> parts);

    /*查询诊疗记录*/
    @POST("/iheimi/treatmentPrograms/selectByExample")
    Observable<ResponseData<TreatmentProgramsVO>> getReportList(@Query("patient_id")String patientId);

    /*查询消息通知*/
    @GET("/iheimi/messageNotice/select")
    Observable<ResponseData<List<NotificationBean>>> getNotification();

    /*评论列表*/
    @GET("/iheimi/comments/list")
    Observable<ResponseData<List<DoctorDetailInfo.CommentsBean>>> commentsList(@Query("docId") int docId, @Query("start") int start, @Query("limit") int limit);

    /*查询所有诊疗方案列表*/
    @GET("/iheimi/treatmentPrograms/selectByExample")
    Observable<ResponseData<TreatmentProgramsVO>> getReportList1(@Query("limit") String limit, @Query("start") int start);

    /*查询诊疗记录*/
    @POST("/iheimi/treatmentRecords/selectAllByExample")
    Observable<ResponseData<List<TreatmentRecords>>> getTreamentRecords();

    /*App订单微信支付*/
    @GET("/iheimishop/orders/wxPayment")
    Observable<ResponseData<WxResponse>> WXPayOrder(@Query("orderId") int orderId);

    /*App订单支付宝支付*/
    @GET("/iheimishop/orders/alipayPayment")
    Observable<AliPayRequestInfo<String>> aliPayOrder(@Query("orderId") int orderId);

    /*被点赞*/
    @GET("/iheimi/commentsThumb/add")
    Observable<ResponseData> favorEvaluation(@Query("commentsId") int commentsId, @Query("userId") String userId);

    /*获取图形验证码*/
    @GET("/iheimi/user/sendImgCode")
    Call<ResponseBody> getPicCode();

    /**
     * Submits one questionnaire entry as query parameters on a GET request. The emitted
     * ResponseData is typed to carry a String payload.
     */
    @GET("/iheimi/question/submitQuestion")
    Observable<ResponseData<String>> commitQuestionnaire( @Query("questionId") String questionId,@Query("problem") String problem);

    /**
     * Takes no arguments. It fetches the questionnaire entries as a list of QuestionnaireBean,
     * whose identifiers are presumably what commitQuestionnaire receives as questionId.
     */
    @GET("/iheimi/question/query")
    Observable<ResponseData<List<QuestionnaireBean>>> queryQuestionnaire();

    /**
     * Takes no arguments. It returns a single HelmetFirmwareBean describing the firmware package
     * the server currently offers.
     */
    @GET("/iheimi/helmetFirmware/selectPackage")
    Observable<ResponseData<HelmetFirmwareBean>> helmetFirmwarePackage();

    /*评论验证码*/
    @POST("/iheimi/code/checkByExample")
    Observable<ResponseData> Anthentication(@Query("code") String code,@Query("status") String status);

    /*用户查询验证码*/
    @POST("/iheimi/code/selectOne")
    Observable<ResponseData<List<BindInfo>>> queryCode();

    /*提交评论*/
    @POST("/iheimi/comments/add")
    @Multipart
    Observable<ResponseData> commentAdd(@Query("userId") int UserId,@Query("docId") int docId,@Query("context") String context
            ,@Query("score")double score,@Query("orderId") int orderId,@Query("keywordContext") String keyword,@Part List<MultipartBody.Part> parts);

    /*查询评论关键字*/
    @GET("/iheimi//commentsKeyword/list")
    Observable<ResponseData<List<KeyWord>>> keywordList(@Query("score") double score);

    /*查询医生的指定时间列表*/
    @GET("/iheimi/specificTime/selectSpecificTime")
    Observable<ResponseData<List<SpecificTimeBean>>> getSelectSpecificTime(@Query("docId") int docId);

    /*查询工作模式*/
    @GET("/iheimi/modelDutyCycle/queryDutyCycle")
    Observable<ResponseData<WorkModeBean>> queryWorkMode(@Query("modelNo")String modelno);

    /*添加数据到成效*/
    @GET("/iheimi/temperatureRecord/insert")
    Observable<ResponseData<String>> putHumidityRecord(@Query("temperature") String temperature
            , @Query("humidity") String humidity, @Query("entry") int entry, @Query("initialHumidity") String initialHumidity, @Query("time") String time);

    /*添加服务提醒时间*/
    @GET("/iheimi/servicesTime/insert")
    Observable<ResponseData<String>> putRemind(@Query("days") String days
            , @Query("serviceTime") String serviceTime, @Query("isOpen") String isOpen, @Query("type") String type);

    /*
    * 添加指定病人*/
    @GET("/iheimi/user/userBelongsWho")
    Observable<ResponseData> isBindDoctor(@Query("code") String code);

    /*测试报告模块*/
    @POST("/iheimi/treatmentRecords/addUserRecords")
    Observable<ResponseData> addTreatmentRecords(@Query("list") String list);

    /*读取测试报告*/
    @POST("/iheimi/treatmentRecords/getDetailData")
    Observable<ResponseData<List<MonthRecords>>> getMonthRecords();

    /**
     * Differs from addTreatmentRecords above, which posts a single list value to addUserRecords.
     * This one posts to androidAddUserRecords, sending the value from its list parameter under the
     * query name grease. It also sends temperature, the phone number, and create_dtm as a long,
     * all in the URL.
     */
    @POST("/iheimi/treatmentRecords/androidAddUserRecords")
    Observable<ResponseData> addTreamentRecords(@Query("grease") String list, @Query("temperature") String temperature
            , @Query("create_dtm") long time,@Query("phone") String phone);

    /*用户配置信息*/
    @POST("/iheimi/userConfig/insert")
    Observable<ResponseData> adduUerConfig(@QueryMap Map<String,Object> map);

    /*删除订单*/
    @GET("/iheimi/order/delete")
    Observable<ResponseData> deleteOrder(@Query("orderId") long orderId);

    /*取消订单*/
    @GET("/iheimi/order/cancelOrder")
    Observable<ResponseData> cancelOrder(@Query("orderId") long orderId);

    /*订单微信支付*/
    @GET("/iheimi/order/weChatPay")
    Observable<ResponseData<WxOrderConfirmData>> wxOrderConfirm(@Query("orderId") String orderId);

    /*添加购买来源*/
    @GET("/iheimi/user/addBuySource")
    Observable<ResponseData<String>> addBuySource(@Query("buySource") String source);

    /*心愿单微信支付*/
    @GET("/iheimi/heartOrder/weChatPay")
    Observable<ResponseData<HeartOrderWxPayData>> wxHeartOrderConfirm(@Query("heartOrderId") int heartOrderId);

    /**
     * Unlike wxHeartOrderConfirm and aliHeartOrderConfirm, which take an int, this method takes
     * heartOrderId as a long. Ids outside the int range can only pass through this method.
     */
    @GET("/iheimi/heartOrder/orderInfo")
    Observable<ResponseData<HeartOrderInfo>> heartOrderInfo(@Query("heartOrderId") long heartOrderId);

    /**
     * Takes the order id as a long, matching deleteOrder and cancelOrder rather than the int-typed
     * order methods around it. The response carries no typed payload.
     */
    @GET("/iheimi/order/earlyComplete")
    Observable<ResponseData> earlyComplete(@Query("orderId") long orderId);
    /*阿里支付*/
    @GET("/iheimi/order/alipay")
    Observable<ResponseData<String>> aliOrderConfirm(@Query("orderId") int orderId);

    /**
     * The heart-order counterpart of aliOrderConfirm: same String payload type, but keyed by
     * heartOrderId and sent to the heartOrder path.
     */
    @GET("/iheimi/heartOrder/alipay")
    Observable<ResponseData<String>> aliHeartOrderConfirm(@Query("heartOrderId") int heartOrderId);
    /*订单推送*/

    @GET("/iheimi/order/remind")
    Observable<ResponseData> remindOrder(@Query("orderId") int orderId);

    /**
     * Sends the order id, the new phone number and a verification code together in one GET query
     * string. queryMobileCode below takes the same orderId and newPhone pair without the code.
     */
    @GET("/iheimi/order/updateMobile")
    Observable<ResponseData> updatePhone(@Query("orderId") int orderId, @Query("newPhone") String phone, @Query("verificationCode") String verificationCode);

    /*获取更换手机号的验证码*/
    @GET("/iheimi/order/queryMobileCode")
    Observable<ResponseData> queryMobileCode(@Query("orderId") int orderId, @Query("newPhone") String phone);

    /*查询用户的患者状态*/
    @GET("/iheimi/user/queryUserPatientStatus")
    Observable<ResponseData<UserStatus>> queryStatus(@Query("userId") int userId);

    /*查询服务端错误通知*/
    @GET("{url}/serverMessageNotice/queryMessage?accessToken=YOUR_ACCESS_TOKEN")
    Observable<ResponseData<AlertErrorBean>> queryErrorNotify(@Path(encoded = true, value = "url") String url);

    /*用户创建用户咨询用户信息*/
    @GET("/iheimi/consultants/add")
    Observable<ResponseData<InquiryUserInfo>> addUserInfo(@Query("userId") int userId,@Query("name") String phone,@Query("sex") int sex,@Query("birthDate") String birthDate,@Query("isDefault") int isDefault);

    /*用户查询用户咨询用户信息*/
    @GET("/iheimi/consultants/queryConsultants")
    Observable<ResponseData<List<InquiryUserInfo>>> queryUserInfo(@Query("userId") int userId);

    /**
     * Overloads the one-argument getCaptchaRegister but targets newCode4register. It also sends
     * the imgVCode value beside the phone, both as query parameters.
     */
    @POST("/iheimi/user/newCode4register")
    Observable<ResponseData> getCaptchaRegister(@Query("phone") String phone,@Query("imgVCode") String code);

    /**
     * The image-code counterpart of the one-argument getCaptchaPassword. It posts to
     * newCode4findpsw with phone and imgVCode as query parameters.
     */
    @POST("/iheimi/user/newCode4findpsw")
    Observable<ResponseData> getCaptchaPassword(@Query("phone") String phone,@Query("imgVCode") String code);

    /**
     * Fetches a token for the given user id from the rongCloud path. The token arrives as the
     * String payload of ResponseData.
     */
    @GET("/iheimi/rongCloud/getToken")
    Observable<ResponseData<String>> getRongCloudToken(@Query("userId") int userId);

    /**
     * Pages through a user's consultation orders with start and limit. Unlike loadUserWishes, the
     * parameters are declared start first and limit second, so the order of positional arguments
     * differs between the two methods.
     */
    @GET("/iheimi/order/findOrderList")
    Observable<ResponseData<List<ConsultOrderBean>>> getConsultOrderList(@Query("userId") int userId,@Query("start") int start,@Query("limit")int limit);

    /**
     * Takes the order id as an int. The single ConsultOrderDetail it returns is the detailed
     * counterpart of the ConsultOrderBean items listed by getConsultOrderList.
     */
    @GET("/iheimi/order/findOrderInfo")
    Observable<ResponseData<ConsultOrderDetail>> findOrderInfo(@Query("orderId") int orderId);

    /**
     * Returns one ConsultingStatusNumber object for the user; no paging parameters are involved.
     */
    @GET("/iheimi/order/consultingStatusNumber")
    Observable<ResponseData<ConsultingStatusNumber>> consultingStatusNumber(@Query("userId") int userId);

    /**
     * Builds a multipart POST. The scalar order values travel in the URL query string, while the
     * body holds two groups of parts. The first is the prebuilt parts from the list, which
     * Retrofit adds as they are. The second comes from the map: each entry becomes a part named by
     * its key, with the RequestBody as its content. Retrofit throws at call time if the map itself
     * is null, so callers pass an empty map when there are no extra parts.
     */
    @Multipart
    @POST("/iheimi/order/create")
    Observable<ResponseData<CreateInquiryOrder>> createInquiryOrder(@Query("userId")int userId,@Query("docId") int docId,
                                                                    @Query("startTime") String startTime,
                                                                    @Query("consultingServiceId") int consultingServiceId,
                                                                    @Query("consultingId")int consultingId,
                                                                    @Query("type")int type,
                                                                    @Query("purpose") String purpose,
                                                                    @Part List<MultipartBody.Part> parts, @PartMap Map<String,RequestBody> maps

        );

    /**
     * Because docId is a boxed Integer, passing null drops the docId parameter from the URL
     * instead of failing locally.
     */
    @GET("/iheimi/doctor/doctorInfo")
    Observable<ResponseData<DoctorDetailInfo>> getInquiryDoctorDetailInfo(@Query("docId") Integer docId);

    /**
     * All three ids are strings, so no numeric check happens on the client. The values are copied
     * as text into the query string, and the created order comes back as CreateWishOrderData.
     */
    @GET("/iheimi/heartOrder/create")
    Observable<ResponseData<CreateWishOrderData>> sendWish(@Query("userId") String userId, @Query("docId") String doctorId, @Query("heartId") String wishId);

    /**
     * The parameters are declared limit before start, the reverse of getDoctorList and
     * getConsultOrderList. A caller copying positional arguments from those methods would swap the
     * page size and the offset.
     */
    @GET("/iheimi/heartOrder/list")
    Observable<ResponseData<UserWishResult>> loadUserWishes(@Query("docId") int doctorId , @Query("limit") int limit, @Query("start") int start);

    /**
     * Takes no arguments. It returns the full list of WishModel entries in a single response, with
     * no paging.
     */
    @GET("/iheimi/heart/list")
    Observable<ResponseData<List<WishModel>>> getWishModels();

    /**
     * Pages through doctors with start first and limit second. The whole page comes back wrapped
     * in one DoctorInfos object rather than as a bare list.
     */
    @GET("/iheimi/doctor/selectByExample")
    Observable<ResponseData<DoctorInfos>> getDoctorList(@Query("start") int start,@Query("limit") int limit);
}
