package com.valtavan.app.customer.data.api;

import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.data.model.User;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ConsumerService {

    /**
     * 登陆
     *
     * @param phone    PHONE
     * @param password PASSWORD
     * @return USER
     */
    @FormUrlEncoded
    @POST("consumer/user/login")
    Observable<ApiResponse<User>> login(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 注册用户
     *
     * @param phone PHONE
     * @param code  验证码
     * @return USER
     */
    @FormUrlEncoded
    @POST("consumer/user/register")
    Observable<ApiResponse<User>> registerUser(@Field("zone") String zone,
                                               @Field("phone") String phone,
                                               @Field("code") String code
    );

    /**
     * 注册用户
     *
     * @param phone PHONE
     * @param code  验证码
     * @return USER
     */
    @FormUrlEncoded
    @POST("consumer/user/verify")
    Observable<ApiResponse<User>> verifyUser(@Field("zone") String zone,
                                             @Field("phone") String phone,
                                             @Field("code") String code
    );

    /**
     * 用户注册信息提交
     *
     * @param phone    PHONE
     * @param code     验证码
     * @param password PASSWORD
     * @return CODE
     */
    @FormUrlEncoded
    @POST("consumer/user/registerPostInfo")
    Observable<ApiResponse<User>> registerPostInfo(@Field("zone") String zone,
                                                     @Field("phone") String phone,
                                                     @Field("code") String code,
                                                     @Field("password") String password
    );

    /**
     * 设置密码
     *
     * @param phone PHONE
     * @param code  验证码
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/user/setPwd")
    Observable<ApiResponse> setPassword(@Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("zone") String zone
    );

    /**
     * 新手设置密码信息提交
     *
     * @param id       id
     * @param password PASSWORD
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/user/setPwdPostInfo")
    Observable<ApiResponse> setPasswordPostInfo(@Field("user_id") String id,
                                                @Field("password") String password
    );

    /**
     * 更换绑定手机 用于验证绑定信息
     *
     * @param phone PHONE
     * @param code  验证码
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/user/updatePhone")
    Observable<ApiResponse> updatePhone(@Field("id") String id,
                                        @Field("zone") String zone,
                                        @Field("phone") String phone,
                                        @Field("code") String code
    );

    /**
     * 忘记密码 更换新密码 用于验证绑定信息
     *
     * @param phone PHONE
     * @param code  验证码
     * @return CODE
     */
    @FormUrlEncoded
    @POST("consumer/user/resetPwd")
    Observable<ApiResponse<User>> resetPassword(@Field("zone") String zone,
                                                @Field("phone") String phone,
                                                @Field("code") String code
    );

    /**
     * 忘记密码 更换新密码 用于验证绑定信息 信息提交
     *
     * @param phone    PHONE
     * @param password PASSWORD
     * @return CODE
     */
    @FormUrlEncoded
    @POST("consumer/user/resetPwdPostInfo")
    Observable<ApiResponse> resetPasswordPostInfo(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * 编辑个人升讯
     *
     * @param id       id ( USER ID )
     * @param file     AVATAR ( REQUEST BODY )
     * @param userName NAME
     * @param sex      SEX
     * @param age      AGE
     * @return USER INFO
     */
    @Multipart
    @Headers(value = "@: Auth")
    @POST("consumer/user/addData")
    Observable<ApiResponse<User>> uploadUserData(
            @Part("id") RequestBody id,
            @Part MultipartBody.Part file,
            @Part("name") RequestBody userName,
            @Part("sex") RequestBody sex,
            @Part("age") RequestBody age
    );

    /**
     * 编辑个人升讯
     *
     * @param id id ( USER ID )
     * @return USER INFO
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/user/getPerInfo")
    Observable<ApiResponse<User>> getPersonalInfo(
            @Field("user_id") String id
    );

    /**
     * 发出一个新的需求
     *
     * @param userId       USER ID
     * @param phone        PHONE
     * @param position     POSITION
     * @param budget       BUDGET
     * @param category     CATEGORY
     * @param checkInDate  CHECK IN DATE
     * @param cityCode     CITY CODE
     * @param longitude    LONGITUDE
     * @param latitude     LATITUDE
     * @param time         TIME
     * @param people       PEOPLE
     * @param description  ADDITIONAL TEXT MESSAGE
     * @param availability DECORATION
     * @return DEMAND CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/demand/sendDemand")
    Observable<ApiResponse<DemandSection>> sendDemand(
            @Field("user_id") String userId,
            @Field("phone") String phone,
            @Field("position_name") String position,
            @Field("budget") String budget,
            @Field("category") String category,
            @Field("check_in_date") long checkInDate,
            @Field("citycode") String cityCode,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude,
            @Field("time") long time,
            @Field("people") String people,
            @Field("description") String description,
            @Field("decoration") String availability
    );

    /**
     * 删除需求
     * @param id DEMAND ID
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/demand/delDemand")
    Observable<ApiResponse> deleteDemand(
            @Field("id") int id
    );

    /**
     * 取消需求
     * @param id DEMAND ID
     * @param reason REASON
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/demand/cancelDemand")
    Observable<ApiResponse> cancelDemand(
            @Field("id") int id,
            @Field("reason") String reason,
            @Field("end_time") long endTime
    );

    /**
     * 获取需求列表
     * @param userId USER ID
     * @param page PAGE
     * @param selectTime SELECT DATE
     * @return DEMAND LISTS
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/demand/getDemand")
    Observable<ApiResponse<Demands>> getDemands(
            @Field("user_id") String userId,
            @Field("page") int page,
            @Field("select_time") long selectTime
    );

    /**
     * 获取订单列表
     * @param demandId DEMAND ID
     * @param userId USER ID
     * @return BUSINESS LISTS
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/order/getBusiness")
    Observable<ApiResponse<List<Business>>> getBusinesses(
            @Field("demand_id") int demandId,
            @Field("user_id") String userId
    );

    /**
     * 删除订单
     * @param id ORDER ID
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/order/delOrder")
    Observable<ApiResponse> deleteOrder(
            @Field("id") int id
    );

    /**
     * 订单线上支付
     * @param zfCode PAYMENT CODE
     * @param zfType PAYMENT TYPE
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/appoint/pay")
    Observable<ApiResponse> payAppoint(
            @Field("zf_code") String zfCode,
            @Field("zf_type") int zfType,
            @Field("pay_money") int payMoney
            );

    /**
     * 订单支付
     * @param userId USER ID
     * @param orderId ORDER ID
     * @param zfCode PAYMENT CODE
     * @param appointStartTime APPOINT START TIME
     * @param appointEndTime APPOINT END TIME
     * @param time TIME
     * @param bonusCode BONUS CODE
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/appoint/order")
    Observable<ApiResponse> submitAppointOrder(
            @Field("user_id") String userId,
            @Field("order_id") int orderId,
            @Field("order_code") String orderCode,
            @Field("bonus_id") String bonusCode,
            @Field("appoint_start_time") long appointStartTime,
            @Field("appoint_end_time") long appointEndTime,
            @Field("time") long time,
            @Field("zf_code") String zfCode
    );

    /**
     * 获取账户信息
     * @param userId USER ID
     * @return ACCOUNT LISTS
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/accounts/getInfo")
    Observable<ApiResponse<List<AccountInfo>>> getAccountsInfo(
            @Field("user_id") String userId
    );

    /**
     * 获取钱包信息
     * @param userId USER ID
     * @return WALLET DETAIL
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/wallet/getInfo")
    Observable<ApiResponse<BonusResponse>> getWalletDetail(
            @Field("user_id") String userId
    );

    /**
     * 获取钱包信息
     * @param userId USER ID
     * @return WALLET DETAIL
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/wallet/getInfo")
    Observable<ApiResponse<BonusBundle>> getWalletInfo(
            @Field("user_id") String userId
    );

    /**
     * 设计师提交提现申请
     * @param businessId BUSINESS ID
     * @param changeAmount AMOUNT OF MONEY
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("business/tixian/apply")
    Observable<ApiResponse> applyWithdrawal(
            @Field("business_id") String businessId,
            @Field("change_amount") String changeAmount
    );

    /**
     * 设计师订单状态更新 -> 完成
     * @param orderId ORDER ID
     * @param endTime END TIME
     * @param code ORDER CODE
     * @param businessId BUSINESS ID
     * @param status STATUS
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/order/complete")
    Observable<ApiResponse> completeOrder(
            @Field("order_id") int orderId,
            @Field("end_time") long endTime,
            @Field("order_code") String code,
            @Field("business_id") int businessId,
            @Field("status") int status
    );

    /**
     * 设计师订单状态更新 -> 完成
     * @param raw COMPLETION BODY
     * @return CODE
     */
    @Headers(value = "@: Auth")
    @POST("consumer/order/complete")
    Observable<ApiResponse> completeOrderRaw(
            @Body RequestBody raw
    );

    /**
     * 意见反馈
     * @param userId USER ID
     * @param phoneNumber PHONE NUMBER
     * @param type CATEGORY
     * @param content CONTENT OF FEEDBACK
     * @param email EMAIL
     * @param contact CONTACT
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/opinion/opinion")
    Observable<ApiResponse> submitOpinion(
            @Field("user_id") String userId,
            @Field("phone") String phoneNumber,
            @Field("type") String type,
            @Field("content") String content,
            @Field("email") String email,
            @Field("contact") String contact
    );

    /**
     * 获取普通用户 服务中的订单
     * @param userId USER ID
     * @param businessId HASHED BUSINESS ID
     * @return BUSINESS INFO
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/order/living")
    Observable<ApiResponse<Business>> getLivingOrders(
            @Field("user_id") String userId,
            @Field("md5_business_id") String businessId
    );

    /**
     * 评价提交
     * @param orderId ORDER ID
     * @param userId USER ID
     * @param grade GRADE
     * @param content EVALUATION
     * @param customContent OTHER TEXT INFO
     * @param time TIME
     * @return CODE
     */
    @FormUrlEncoded
    @Headers(value = "@: Auth")
    @POST("consumer/review/reviewOrder")
    Observable<ApiResponse> reviewOrder(
            @Field("order_id") int orderId,
            @Field("user_id") String userId,
            @Field("grade") int grade,
            @Field("content") String content,
            @Field("custom_content") String customContent,
            @Field("time") long time
    );
}
