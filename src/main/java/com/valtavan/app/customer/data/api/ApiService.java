/*
 * Declares the app's network and connectivity operations, each returning an RxJava Observable.
 * AppDataManager forwards to it, and ApiServiceImpl implements it over ConsumerService. Results
 * are mostly ApiResponse, typed with a payload such as User, Demands or a Business list where the
 * server returns data. isConnected yields a Boolean instead. Several operations share argument
 * types but differ in order, so callers must match each signature exactly.
 */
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
    Observable<ApiResponse> deleteDemand(int demandId);

    /**
     * photos are local files sent as multipart parts, one per file; an empty list sends none.
     */
    Observable<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photos);

    Observable<ApiResponse> completeOrder(int orderId, long endTime, String orderCode, int businessId, int status);

    Observable<ApiResponse> cancelDemand(int demandId, String reason);

    Observable<ApiResponse> reviewOrder(int orderId, String userId, int grade, String content, String customContent, long time);

    Observable<ApiResponse> payAppoint(String payCode, int payType, int payMoney);

    Observable<ApiResponse<Demands>> getDemands(String userId, int page, long selectTime);

    Observable<ApiResponse> createOrder(String userId, int orderId, String orderCode, String bonusId, long appointStartTime, long appointEndTime, long time, String payCode);

    Observable<ApiResponse<User>> login(String phone, String password);

    /**
     * The order is zone, phone, code, the same as in registerUser and resetPassword.
     */
    Observable<ApiResponse<User>> verifyUser(String zone, String phone, String code);

    Observable<ApiResponse<User>> registerPostInfo(String zone, String phone, String code, String password);

    /**
     * avatar is a local file path, and null or empty leaves the image part out. userId, name, sex
     * and age must not be null.
     */
    Observable<ApiResponse<User>> uploadUserData(String userId, String avatar, String name, String sex, String age);

    Observable<ApiResponse<DemandSection>> sendDemand(String userId, String phone, String position, String budget, String category, long checkInDate, String cityCode, double longitude, double latitude, long time, String people, String description, String decoration);

    Observable<ApiResponse> submitOpinion(String userId, String phone, String type, String content, String email, String contact);

    Observable<ApiResponse> cancelOrder(int orderId);

    Observable<ApiResponse<List<Business>>> getBusinesses(int demandId, String userId);

    Observable<ApiResponse> changePassword(String phone, String password);

    Observable<ApiResponse<User>> registerUser(String zone, String phone, String code);

    Observable<ApiResponse> updatePhone(String id, String zone, String phone, String code);

    /**
     * Not a server call: ApiServiceImpl answers it from the device's network state.
     */
    Observable<Boolean> isConnected();

    Observable<ApiResponse<BonusBundle>> getWallet(String userId);

    /**
     * Yields a single Business, not a list as getBusinesses does.
     */
    Observable<ApiResponse<Business>> getLivingOrders(String userId, String businessId);

    Observable<ApiResponse<User>> resetPassword(String zone, String phone, String code);

    Observable<ApiResponse<User>> getPersonalInfo(String userId);

    /**
     * changeAmount is a String, so the caller decides how the amount is formatted.
     */
    Observable<ApiResponse> applyWithdrawal(String businessId, String changeAmount);

    /**
     * The order here is phone, code, zone, unlike verifyUser; a swap still compiles because all
     * three are Strings.
     */
    Observable<ApiResponse> verifyLoginPasswordCode(String phone, String code, String zone);

    Observable<ApiResponse<List<AccountInfo>>> getAccountsInfo(String userId);

    Observable<ApiResponse> setLoginPassword(String userId, String password);

    Observable<ApiResponse> verifyPayPasswordCode(String phone, String code, String zone);

    Observable<ApiResponse<BonusResponse>> getWalletDetail(String userId);

    Observable<ApiResponse> setPayPassword(String userId, String password);
}
