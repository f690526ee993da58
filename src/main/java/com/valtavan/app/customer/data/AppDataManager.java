package com.valtavan.app.customer.data;

import android.content.Context;

import com.valtavan.app.customer.data.api.ApiService;
import com.valtavan.app.customer.data.prefs.PreferencesHelper;
import com.valtavan.app.customer.data.db.DbConverter;
import com.valtavan.app.customer.data.model.AccountInfo;
import com.valtavan.app.customer.data.model.ApiResponse;
import com.valtavan.app.customer.data.model.BonusBundle;
import com.valtavan.app.customer.data.model.BonusResponse;
import com.valtavan.app.customer.data.model.Business;
import com.valtavan.app.customer.data.model.DemandSection;
import com.valtavan.app.customer.data.model.Demands;
import com.valtavan.app.customer.data.model.User;
import com.valtavan.app.customer.ui.home.AuthState;
import com.valtavan.app.customer.ui.home.HomeWebSocketService;
import com.valtavan.app.customer.ui.home.WebSocketKt;
import com.valtavan.app.customer.ui.home.HomeNavigator;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Single DataManager implementation. User and settings calls go to preferencesHelper and server
 * calls go to apiHelper unchanged, so this class adds no caching, retries or argument checks of
 * its own.
 */
public class AppDataManager implements DataManager {

    private final Context context;
    private final DbConverter database;
    private final PreferencesHelper preferencesHelper;
    private final ApiService apiHelper;
    private final HomeNavigator homeNavigator;

    /**
     * Constructing an instance starts the home web socket as a side effect, so every new
     * AppDataManager starts another one.
     */
    public AppDataManager(
            Context context,
            DbConverter database,
            PreferencesHelper preferencesHelper,
            ApiService apiHelper,
            HomeWebSocketService webSocketService,
            HomeNavigator homeNavigator) {
        this.context = context;
        this.database = database;
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
        // This runs before homeNavigator is assigned, so the launch is given only the service and
        // the preferences helper, not this object.
        WebSocketKt.launchWebSocket(webSocketService, preferencesHelper);
        this.homeNavigator = homeNavigator;

    }

    /**
     * Reads the stored user from preferences; no request is made.
     */
    @Override
    public User getCurrentUser() {
        return preferencesHelper.getCurrentUser();
    }

    @Override
    public Observable<ApiResponse> getOrder(int userId) {
        return apiHelper.getOrder(userId);
    }

    /**
     * ApiServiceImpl iterates photos, so pass an empty list rather than null.
     */
    @Override
    public Observable<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photos) {
        return apiHelper.submitOrderCompletion(order_id,end_time,status,reason,content,photos);
    }

    @Override
    public Observable<ApiResponse> queryOrderList(int payment, long start_time, String state, int page, int pageSize) {
        return apiHelper.queryOrderList(payment,start_time,state,page,pageSize);
    }

    @Override
    public Observable<ApiResponse> getOrderByCode(int order_id, String code) {
        return apiHelper.getOrderByCode(order_id,code);
    }

    @Override
    public Observable<ApiResponse> updateOrderState(int id, String state, int step, String code, String starDate, long starTime) {
        return apiHelper.updateOrderState(id,state,step,code,starDate,starTime);
    }

    @Override
    public Observable<ApiResponse> queryRecords(String userId, int page, int pageSize) {
        return apiHelper.queryRecords(userId,page,pageSize);
    }

    @Override
    public Observable<ApiResponse<Demands>> getPagedItems(String userId, int page, long params) {
        return apiHelper.getPagedItems(userId,page,params);
    }

    /**
     * Arguments are forwarded positionally. The three longs p2, p3 and p4 sit side by side, so a
     * swap still compiles.
     */
    @Override
    public Observable<ApiResponse> createOrder(String path, int distinct, String code, String p1, long p2, long p3, long p4, String code1) {
        return apiHelper.createOrder(path,distinct,code,p1,p2,p3,p4,code1);
    }

    @Override
    public Observable<ApiResponse<User>> login(String userId, String userName) {
        return apiHelper.login(userId,userName);
    }

    @Override
    public Observable<ApiResponse<User>> register(String userId, String userName, String avatar) {
        return apiHelper.register(userId,userName,avatar);
    }

    @Override
    public Observable<ApiResponse<User>> verifyCode(String code, String p1, String p2, String path) {
        return apiHelper.verifyCode(code,p1,p2,path);
    }

    @Override
    public Observable<ApiResponse<User>> uploadAvatar(String userId, String avatar, String credit, String path, String userName) {
        return apiHelper.uploadAvatar(userId,avatar,credit,path,userName);
    }

    @Override
    public Observable<ApiResponse> updateProfile(String userId, String type, String contact, String open_id, String user_key, String userName) {
        return apiHelper.updateProfile(userId,type,contact,open_id,user_key,userName);
    }

    /**
     * Thirteen positional arguments with runs of Strings, two longs and latitude before longitude.
     * The compiler cannot catch swapped neighbours, so keep the order matched to ApiService.
     */
    @Override
    public Observable<ApiResponse<DemandSection>> submitRideRequest(String userId, String content, String remark, String theOid, String user_key, long time, String code1, double latitude, double longitude, long time1, String code2, String nick_name, String floats) {
        return apiHelper.submitRideRequest(userId,content,remark,theOid,user_key,time,code1,latitude,longitude,time1,code2,nick_name,floats);
    }

    /**
     * Stores the user in preferences only; the server is not told.
     */
    @Override
    public void setCurrentUser(User user) {
        preferencesHelper.setCurrentUser(user);
    }

    /**
     * The callback goes to the holder owned by the homeNavigator given at construction.
     */
    @Override
    public void setAuthState(AuthState callback) {
        homeNavigator.getCallbackHolder().setCallback(callback);
    }

    @Override
    public void removePreference(String key) {
        preferencesHelper.removePreference(key);
    }

    @Override
    public void setLongPreference(String key, long timeLong) {
        preferencesHelper.setLongPreference(key,timeLong);
    }

    @Override
    public long getLongPreference(String key) {
        return preferencesHelper.getLongPreference(key);
    }

    @Override
    public Observable<ApiResponse> cancelOrder(int orderId) {
        return apiHelper.cancelOrder(orderId);
    }

    @Override
    public Observable<ApiResponse<List<Business>>> getOrderItems(int orderId, String userId) {
        return apiHelper.getOrderItems(orderId,userId);
    }

    @Override
    public Observable<ApiResponse> changePassword(String concat, String userId) {
        return apiHelper.changePassword(concat,userId);
    }

    @Override
    public Observable<ApiResponse<User>> resetPassword(String params, String concat, String userId) {
        return apiHelper.resetPassword(params,concat,userId);
    }

    @Override
    public Observable<ApiResponse> updateSettings(String oid, String user_key, String userId, String concat) {
        return apiHelper.updateSettings(oid,user_key,userId,concat);
    }

    /**
     * The token comes from preferences, not from a new login.
     */
    @Override
    public String getAccessToken() {
        return preferencesHelper.getAccessToken();
    }

    /**
     * Stores the token in preferences; null clears it (logout).
     */
    @Override
    public void setAccessToken(String accessToken) {
        preferencesHelper.setAccessToken(accessToken);
    }

    /**
     * Answered on the device without a server call; see ApiServiceImpl.isConnected.
     */
    @Override
    public Observable<Boolean> isConnected() {
        return apiHelper.isConnected();
    }

    @Override
    public Observable<ApiResponse<BonusBundle>> getWallet(String userId) {
        return apiHelper.getWallet(userId);
    }

    @Override
    public Observable<ApiResponse<Business>> getMessages(String userId, String version) {
        return apiHelper.getMessages(userId,version);
    }

    @Override
    public Observable<ApiResponse<User>> sendFeedback(String params, String concat, String userId) {
        return apiHelper.sendFeedback(params,concat,userId);
    }

    @Override
    public Observable<ApiResponse<User>> getCoupon(String userId) {
        return apiHelper.getCoupon(userId);
    }

    @Override
    public Observable<ApiResponse> bindAccount(String userId, String userName) {
        return apiHelper.bindAccount(userId,userName);
    }

    @Override
    public Observable<ApiResponse> updateContact(String uid, String userId, String userName) {
        return apiHelper.updateContact(uid,userId,userName);
    }

    @Override
    public Observable<ApiResponse<List<AccountInfo>>> getAddresses(String userId) {
        return apiHelper.getAddresses(userId);
    }

    @Override
    public Observable<ApiResponse> deleteAddress(String userId, String account_id) {
        return apiHelper.deleteAddress(userId,account_id);
    }

    @Override
    public Observable<ApiResponse> saveAddress(String userId, String name, String phone) {
        return apiHelper.saveAddress(userId,name,phone);
    }

    @Override
    public Observable<ApiResponse<BonusResponse>> getBanners(String userId) {
        return apiHelper.getBanners(userId);
    }

    @Override
    public Observable<ApiResponse> rateOrder(String userId, String open_id) {
        return apiHelper.rateOrder(userId,open_id);
    }


}
