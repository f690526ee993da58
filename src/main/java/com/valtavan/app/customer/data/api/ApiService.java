package com.valtavan.app.customer.data.api;

import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.data.model.User;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Every server call returns an Observable around ApiResponse. Parameters are passed on
 * positionally, so neighbours of the same type must stay in the declared order.
 */
public interface ApiService {
    Observable<ApiResponse> getOrder(int userId);

    /**
     * photos must not be null; an empty list sends no photo parts.
     */
    Observable<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photos);

    Observable<ApiResponse> queryOrderList(int payment, long start_time, String state, int page, int pageSize);

    /**
     * The implementation adds the current time in milliseconds as a third argument.
     */
    Observable<ApiResponse> getOrderByCode(int order_id, String code);

    Observable<ApiResponse> updateOrderState(int id, String state, int step, String code, String starDate, long starTime);

    Observable<ApiResponse> queryRecords(String userId, int page, int pageSize);

    Observable<ApiResponse<Demands>> getPagedItems(String userId, int page, long params);

    Observable<ApiResponse> createOrder(String path, int distinct, String code, String p1, long p2, long p3, long p4, String code1);

    Observable<ApiResponse<User>> login(String userId, String userName);

    Observable<ApiResponse<User>> register(String userId, String userName, String avatar);

    Observable<ApiResponse<User>> verifyCode(String code, String p1, String p2, String path);

    /**
     * avatar is a local file path, and null or empty leaves the image part out. userId, credit,
     * path and userName must not be null.
     */
    Observable<ApiResponse<User>> uploadAvatar(String userId, String avatar, String credit, String path, String userName);

    Observable<ApiResponse<DemandSection>> submitRideRequest(String userId, String content, String remark, String theOid, String user_key, long time, String code1, double latitude, double longitude, long time1, String code2, String nick_name, String floats);

    Observable<ApiResponse> updateProfile(String userId, String type, String contact, String open_id, String user_key, String userName);

    Observable<ApiResponse> cancelOrder(int orderId);

    Observable<ApiResponse<List<Business>>> getOrderItems(int orderId, String userId);

    Observable<ApiResponse> changePassword(String concat, String userId);

    Observable<ApiResponse<User>> resetPassword(String params, String concat, String userId);

    Observable<ApiResponse> updateSettings(String oid, String user_key, String userId, String concat);

    /**
     * Checks the device's network state rather than calling the server.
     */
    Observable<Boolean> isConnected();

    Observable<ApiResponse<BonusBundle>> getWallet(String userId);

    Observable<ApiResponse<Business>> getMessages(String userId, String version);

    Observable<ApiResponse<User>> sendFeedback(String params, String concat, String userId);

    Observable<ApiResponse<User>> getCoupon(String userId);

    Observable<ApiResponse> bindAccount(String userId, String userName);

    Observable<ApiResponse> updateContact(String uid, String userId, String userName);

    Observable<ApiResponse<List<AccountInfo>>> getAddresses(String userId);

    Observable<ApiResponse> deleteAddress(String userId, String account_id);

    Observable<ApiResponse> saveAddress(String userId, String name, String phone);

    Observable<ApiResponse<BonusResponse>> getBanners(String userId);

    Observable<ApiResponse> rateOrder(String userId, String open_id);
}
