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

/**
 * Maps each ApiService call onto a ConsumerService endpoint and builds multipart bodies where
 * files are sent. Nothing here inspects the response.
 */
public class ApiServiceImpl implements ApiService {

    private ConsumerService apiService;
    private Context context;

    /**
     * context is used only for the connectivity check.
     */
    public ApiServiceImpl(ConsumerService apiServices, Context mContext) {
        this.apiService = apiServices;
        this.context = mContext;
    }

    @Override
    public Observable<ApiResponse> getOrder(int userId) {
        return this.apiService.deleteDemand(userId);
    }

    @Override
    public Observable<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photoList) {
        // The body is built by hand so the number of photo parts can follow the list size.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        requestBodyBuilder.addFormDataPart("order_id", String.valueOf(order_id));
        requestBodyBuilder.addFormDataPart("end_time", String.valueOf(end_time));
        requestBodyBuilder.addFormDataPart("status", String.valueOf(status));
        requestBodyBuilder.addFormDataPart("reason", reason);
        requestBodyBuilder.addFormDataPart("content", content);

        // Each file adds one more "photo[]" part carrying its own file name. Three files send
        // three parts under the same name, in list order.
        for (int i = 0; i < photoList.size(); i++) {
            File file = photoList.get(i);
            // The file is read only when the request body is written, so a missing file fails at
            // send time, not here.
            requestBodyBuilder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        MultipartBody requestBody = requestBodyBuilder.build();


        return this.apiService.completeOrderRaw(requestBody);
    }

    @Override
    public Observable<ApiResponse> queryOrderList(int payment, long start_time, String state, int page, int pageSize) {
        return this.apiService.completeOrder(payment, start_time, state, page, pageSize);
    }

    @Override
    public Observable<ApiResponse> getOrderByCode(int order_id, String code) {
        // Taken fresh on each call, so two calls made in different milliseconds send different
        // values.
        long docId = new Date().getTime();
        return this.apiService.cancelDemand(order_id, code, docId);
    }

    @Override
    public Observable<ApiResponse> updateOrderState(int id, String state, int step, String code, String starDate, long starTime) {
        return this.apiService.reviewOrder(id, state, step, code, starDate, starTime);
    }

    @Override
    public Observable<ApiResponse> queryRecords(String userId, int page, int pageSize) {
        return this.apiService.payAppoint(userId, page, pageSize);
    }

    @Override
    public Observable<ApiResponse<Demands>> getPagedItems(String userId, int page, long params) {
        return this.apiService.getDemands(userId, page, params);
    }

    @Override
    public Observable<ApiResponse> createOrder(String path, int distinct, String code, String p1, long p2, long p3, long p4, String code1) {
        return this.apiService.submitAppointOrder(path, distinct, code, p1, p2, p3, p4, code1);
    }

    @Override
    public Observable<ApiResponse<User>> login(String userId, String userName) {
        return this.apiService.login(userId, userName);
    }

    @Override
    public Observable<ApiResponse<User>> register(String userId, String userName, String avatar) {
        return this.apiService.verifyUser(userId, userName, avatar);
    }

    @Override
    public Observable<ApiResponse<User>> verifyCode(String code, String p1, String p2, String path) {
        return this.apiService.registerPostInfo(code, p1, p2, path);
    }

    @Override
    public Observable<ApiResponse<User>> uploadAvatar(String userId, String avatar, String credit, String path, String userName) {

        // The avatar part is only sent when a file path is given
        MultipartBody.Part userImage = null;
        // TextUtils.isEmpty treats null and "" alike. Both skip the image part, and null is then
        // passed to uploadUserData.
        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            userImage = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        }

        // RequestBody.create with a String needs a non-null value, so all four text arguments must
        // be set.
        RequestBody uid = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), credit);
        RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), path);
        RequestBody location = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        // Argument order is uid, image, then the parts built from credit, path and userName; keep
        // it aligned with ConsumerService.uploadUserData.
        return this.apiService.uploadUserData(uid, userImage, name, email, location);
    }

    @Override
    public Observable<ApiResponse> updateProfile(String userId, String type, String contact, String open_id, String user_key, String userName) {
        return this.apiService.submitOpinion(userId, type, contact, open_id, user_key, userName);
    }

    @Override
    public Observable<ApiResponse<DemandSection>> submitRideRequest(String userId, String content, String remark, String theOid, String user_key, long time, String code1, double latitude, double longitude, long time1, String code2, String nick_name, String floats) {
        return this.apiService.sendDemand(userId, content, remark, theOid, user_key, time, code1, latitude, longitude, time1, code2, nick_name, floats);
    }


    @Override
    public Observable<ApiResponse> changePassword(String concat, String userId) {
        return this.apiService.resetPasswordPostInfo(concat, userId);
    }

    @Override
    public Observable<ApiResponse<User>> resetPassword(String params, String concat, String userId) {
        return this.apiService.registerUser(params, concat, userId);
    }

    @Override
    public Observable<ApiResponse> updateSettings(String oid, String user_key, String userId, String concat) {
        return this.apiService.updatePhone(oid, user_key, userId, concat);
    }

    @Override
    public Observable<ApiResponse> cancelOrder(int orderId) {
        return this.apiService.deleteOrder(orderId);
    }

    @Override
    public Observable<ApiResponse<List<Business>>> getOrderItems(int orderId, String userId) {
        return this.apiService.getBusinesses(orderId, userId);
    }

    /**
     * Answered from the Context without a network request.
     */
    @Override
    public Observable<Boolean> isConnected() {
        return NetworkUtils.isNetworkConnected(context);
    }

    @Override
    public Observable<ApiResponse<BonusBundle>> getWallet(String userId) {
        return this.apiService.getWalletInfo(userId);
    }

    @Override
    public Observable<ApiResponse<Business>> getMessages(String userId, String version) {
        return this.apiService.getLivingOrders(userId, version);
    }

    @Override
    public Observable<ApiResponse<User>> sendFeedback(String params, String concat, String userId) {
        return this.apiService.resetPassword(params, concat, userId);
    }

    @Override
    public Observable<ApiResponse<User>> getCoupon(String userId) {
        return this.apiService.getPersonalInfo(userId);
    }

    @Override
    public Observable<ApiResponse> bindAccount(String userId, String userName) {
        return this.apiService.applyWithdrawal(userId, userName);
    }

    @Override
    public Observable<ApiResponse> updateContact(String uid, String userId, String userName) {
        return this.apiService.setPassword(uid, userId, userName);
    }

    @Override
    public Observable<ApiResponse<List<AccountInfo>>> getAddresses(String userId) {
        return this.apiService.getAccountsInfo(userId);
    }

    @Override
    public Observable<ApiResponse> deleteAddress(String userId, String account_id) {
        return this.apiService.setPasswordPostInfo(userId, account_id);
    }

    @Override
    public Observable<ApiResponse> saveAddress(String userId, String name, String phone) {
        return this.apiService.setPassword(userId, name, phone);
    }

    @Override
    public Observable<ApiResponse<BonusResponse>> getBanners(String userId) {
        return this.apiService.getWalletDetail(userId);
    }

    @Override
    public Observable<ApiResponse> rateOrder(String userId, String open_id) {
        return this.apiService.setPasswordPostInfo(userId, open_id);
    }


}
