package com.valtavan.app.customer.data.api;

import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.data.model.User;

import io.a.j_2;

import java.io.File;
import java.util.List;

/**
 * Every server call returns a j_2 around ApiResponse. Parameters are passed on positionally, so
 * neighbours of the same type must stay in the declared order.
 */
public interface ApiService {
    j_2<ApiResponse> getOrder(int userId);

    /**
     * photos must not be null; an empty list sends no photo parts.
     */
    j_2<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photos);

    j_2<ApiResponse> queryOrderList(int payment, long start_time, String state, int page, int pageSize);

    /**
     * The implementation adds the current time in milliseconds as a third argument.
     */
    j_2<ApiResponse> getOrderByCode(int order_id, String code);

    j_2<ApiResponse> updateOrderState(int id, String state, int step, String code, String starDate, long starTime);

    j_2<ApiResponse> queryRecords(String userId, int page, int pageSize);

    j_2<ApiResponse<Demands>> getPagedItems(String userId, int page, long params);

    j_2<ApiResponse> createOrder(String path, int distinct, String code, String p1, long p2, long p3, long p4, String code1);

    j_2<ApiResponse<User>> login(String userId, String userName);

    j_2<ApiResponse<User>> register(String userId, String userName, String avatar);

    j_2<ApiResponse<User>> verifyCode(String code, String p1, String p2, String path);

    /**
     * avatar is a local file path, and null or empty leaves the image part out. userId, credit,
     * path and userName must not be null.
     */
    j_2<ApiResponse<User>> uploadAvatar(String userId, String avatar, String credit, String path, String userName);

    j_2<ApiResponse<DemandSection>> submitRideRequest(String userId, String content, String remark, String theOid, String user_key, long time, String code1, double latitude, double longitude, long time1, String code2, String nick_name, String floats);

    j_2<ApiResponse> updateProfile(String userId, String type, String contact, String open_id, String user_key, String userName);

    j_2<ApiResponse> cancelOrder(int orderId);

    j_2<ApiResponse<List<Business>>> getOrderItems(int orderId, String userId);

    j_2<ApiResponse> changePassword(String concat, String userId);

    j_2<ApiResponse<User>> resetPassword(String params, String concat, String userId);

    j_2<ApiResponse> updateSettings(String oid, String user_key, String userId, String concat);

    /**
     * Checks the device's network state rather than calling the server.
     */
    j_2<Boolean> isConnected();

    j_2<ApiResponse<BonusBundle>> getWallet(String userId);

    j_2<ApiResponse<Business>> getMessages(String userId, String version);

    j_2<ApiResponse<User>> sendFeedback(String params, String concat, String userId);

    j_2<ApiResponse<User>> getCoupon(String userId);

    j_2<ApiResponse> bindAccount(String userId, String userName);

    j_2<ApiResponse> updateContact(String uid, String userId, String userName);

    j_2<ApiResponse<List<AccountInfo>>> getAddresses(String userId);

    j_2<ApiResponse> deleteAddress(String userId, String account_id);

    j_2<ApiResponse> saveAddress(String userId, String name, String phone);

    j_2<ApiResponse<BonusResponse>> getBanners(String userId);

    j_2<ApiResponse> rateOrder(String userId, String open_id);
}
