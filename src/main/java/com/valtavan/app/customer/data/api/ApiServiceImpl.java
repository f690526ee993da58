/*
 * Implements ApiService on top of ConsumerService, the lower-level call interface it receives
 * together with an Android Context. Most methods forward their arguments unchanged, some under a
 * different ConsumerService name. Two methods build multipart bodies first, cancelDemand adds a
 * timestamp, and isConnected uses the context instead of the network service. The multipart file
 * parts read from disk when the request body is written, so the files must still exist at that
 * point.
 */
package com.valtavan.app.customer.data.api;

import android.content.Context;
import android.text.TextUtils;

import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.utils.NetworkUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiServiceImpl implements ApiService {

    /**
     * Receives every call except isConnected.
     */
    private ConsumerService apiService;
    /**
     * Used only by isConnected.
     */
    private Context context;

    public ApiServiceImpl(ConsumerService apiServices, Context mContext) {
        this.apiService = apiServices;
        this.context = mContext;
    }

    @Override
    public Observable<ApiResponse> deleteDemand(int demandId) {
        return this.apiService.deleteDemand(demandId);
    }

    @Override
    public Observable<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photoList) {
        // Builds one multipart body, with five text fields first and then one part per photo, and
        // posts it through completeOrderRaw instead of the plain completeOrder call.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        // FORM makes the whole body multipart/form-data; without it the builder would use its
        // default mixed type.
        requestBodyBuilder.setType(MultipartBody.FORM);
        // Numbers are sent as their decimal text; for example, status 3 becomes "3".
        requestBodyBuilder.addFormDataPart("order_id", String.valueOf(order_id));
        requestBodyBuilder.addFormDataPart("end_time", String.valueOf(end_time));
        requestBodyBuilder.addFormDataPart("status", String.valueOf(status));
        requestBodyBuilder.addFormDataPart("reason", reason);
        requestBodyBuilder.addFormDataPart("content", content);

        // Every file uses the field name photo[], so three photos add three parts with that name;
        // photoList must not be null, and an empty list sends only the text fields.
        for (int i = 0; i < photoList.size(); i++) {
            File file = photoList.get(i);
            // Each part carries the file's own name, and its content is streamed from disk when
            // the request is written, not here.
            requestBodyBuilder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        MultipartBody requestBody = requestBodyBuilder.build();


        return this.apiService.completeOrderRaw(requestBody);
    }

    @Override
    public Observable<ApiResponse> completeOrder(int orderId, long endTime, String orderCode, int businessId, int status) {
        return this.apiService.completeOrder(orderId, endTime, orderCode, businessId, status);
    }

    @Override
    public Observable<ApiResponse> cancelDemand(int demandId, String reason) {
        // Takes the device clock in milliseconds since the epoch when this method runs, not when
        // the returned Observable is subscribed.
        long endTime = new Date().getTime();
        return this.apiService.cancelDemand(demandId, reason, endTime);
    }

    @Override
    public Observable<ApiResponse> reviewOrder(int orderId, String userId, int grade, String content, String customContent, long time) {
        return this.apiService.reviewOrder(orderId, userId, grade, content, customContent, time);
    }

    @Override
    public Observable<ApiResponse> payAppoint(String payCode, int payType, int payMoney) {
        return this.apiService.payAppoint(payCode, payType, payMoney);
    }

    @Override
    public Observable<ApiResponse<Demands>> getDemands(String userId, int page, long selectTime) {
        return this.apiService.getDemands(userId, page, selectTime);
    }

    @Override
    public Observable<ApiResponse> createOrder(String userId, int orderId, String orderCode, String bonusId, long appointStartTime, long appointEndTime, long time, String payCode) {
        // The ConsumerService name is submitAppointOrder; the arguments keep the same order.
        return this.apiService.submitAppointOrder(userId, orderId, orderCode, bonusId, appointStartTime, appointEndTime, time, payCode);
    }

    @Override
    public Observable<ApiResponse<User>> login(String phone, String password) {
        return this.apiService.login(phone, password);
    }

    @Override
    public Observable<ApiResponse<User>> verifyUser(String zone, String phone, String code) {
        return this.apiService.verifyUser(zone, phone, code);
    }

    @Override
    public Observable<ApiResponse<User>> registerPostInfo(String zone, String phone, String code, String password) {
        return this.apiService.registerPostInfo(zone, phone, code, password);
    }

    @Override
    public Observable<ApiResponse<User>> uploadUserData(String userId, String avatar, String name, String sex, String age) {

        // The avatar part is only sent when a file path is given
        MultipartBody.Part userImage = null;
        // TextUtils.isEmpty is true for both null and "", so either one leaves userImage null.
        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            userImage = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        }

        // Each text field becomes its own part body, passed to ConsumerService as a separate
        // argument.
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody nameBody = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody sexBody = RequestBody.create(MediaType.parse("multipart/form-data"), sex);
        RequestBody ageBody = RequestBody.create(MediaType.parse("multipart/form-data"), age);
        // Argument order is id, image, then the parts built from name, sex and age; keep it
        // aligned with ConsumerService.uploadUserData.
        return this.apiService.uploadUserData(idBody, userImage, nameBody, sexBody, ageBody);
    }

    @Override
    public Observable<ApiResponse> submitOpinion(String userId, String phone, String type, String content, String email, String contact) {
        return this.apiService.submitOpinion(userId, phone, type, content, email, contact);
    }

    @Override
    public Observable<ApiResponse<DemandSection>> sendDemand(String userId, String phone, String position, String budget, String category, long checkInDate, String cityCode, double longitude, double latitude, long time, String people, String description, String decoration) {
        return this.apiService.sendDemand(userId, phone, position, budget, category, checkInDate, cityCode, longitude, latitude, time, people, description, decoration);
    }


    @Override
    public Observable<ApiResponse> changePassword(String phone, String password) {
        // Routed to resetPasswordPostInfo, with the phone identifying the account.
        return this.apiService.resetPasswordPostInfo(phone, password);
    }

    @Override
    public Observable<ApiResponse<User>> registerUser(String zone, String phone, String code) {
        return this.apiService.registerUser(zone, phone, code);
    }

    @Override
    public Observable<ApiResponse> updatePhone(String id, String zone, String phone, String code) {
        return this.apiService.updatePhone(id, zone, phone, code);
    }

    @Override
    public Observable<ApiResponse> cancelOrder(int orderId) {
        // Cancelling an order is sent as deleteOrder.
        return this.apiService.deleteOrder(orderId);
    }

    @Override
    public Observable<ApiResponse<List<Business>>> getBusinesses(int demandId, String userId) {
        return this.apiService.getBusinesses(demandId, userId);
    }

    @Override
    public Observable<Boolean> isConnected() {
        // The only method that uses context; the answer comes from NetworkUtils, not from a
        // request.
        return NetworkUtils.isNetworkConnected(context);
    }

    @Override
    public Observable<ApiResponse<BonusBundle>> getWallet(String userId) {
        // getWallet maps to getWalletInfo, while getWalletDetail below keeps its own name.
        return this.apiService.getWalletInfo(userId);
    }

    @Override
    public Observable<ApiResponse<Business>> getLivingOrders(String userId, String businessId) {
        return this.apiService.getLivingOrders(userId, businessId);
    }

    @Override
    public Observable<ApiResponse<User>> resetPassword(String zone, String phone, String code) {
        return this.apiService.resetPassword(zone, phone, code);
    }

    @Override
    public Observable<ApiResponse<User>> getPersonalInfo(String userId) {
        return this.apiService.getPersonalInfo(userId);
    }

    @Override
    public Observable<ApiResponse> applyWithdrawal(String businessId, String changeAmount) {
        return this.apiService.applyWithdrawal(businessId, changeAmount);
    }

    @Override
    public Observable<ApiResponse> verifyLoginPasswordCode(String phone, String code, String zone) {
        // Shares setPassword with verifyPayPasswordCode, so the same phone, code and zone produce
        // the same request through either method.
        return this.apiService.setPassword(phone, code, zone);
    }

    @Override
    public Observable<ApiResponse<List<AccountInfo>>> getAccountsInfo(String userId) {
        return this.apiService.getAccountsInfo(userId);
    }

    @Override
    public Observable<ApiResponse> setLoginPassword(String userId, String password) {
        // Shares setPasswordPostInfo with setPayPassword, so the same arguments produce the same
        // request through either method.
        return this.apiService.setPasswordPostInfo(userId, password);
    }

    @Override
    public Observable<ApiResponse> verifyPayPasswordCode(String phone, String code, String zone) {
        return this.apiService.setPassword(phone, code, zone);
    }

    @Override
    public Observable<ApiResponse<BonusResponse>> getWalletDetail(String userId) {
        return this.apiService.getWalletDetail(userId);
    }

    @Override
    public Observable<ApiResponse> setPayPassword(String userId, String password) {
        return this.apiService.setPasswordPostInfo(userId, password);
    }


}
