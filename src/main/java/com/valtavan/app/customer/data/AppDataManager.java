/*
 * Gives the rest of the app one DataManager and forwards each call, unchanged, to one of three
 * collaborators. Server operations go to the injected ApiService, whose Observable is returned as
 * is. The current user, access token and keyed long values go to PreferencesHelper. The auth
 * callback goes to the HomeNavigator's callback holder. Building an instance also starts the home
 * web socket, so each construction launches one, including every one made by
 * AppDataManager_Factory. Nothing here caches, retries or combines results, so behaviour and
 * errors come from the collaborators.
 */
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

public class AppDataManager implements DataManager {

    private final Context context;
    private final DbConverter database;
    /**
     * Serves two paths: the user, token and long-preference methods read and write through it, and
     * the constructor hands it to the web socket launcher.
     */
    private final PreferencesHelper preferencesHelper;
    /**
     * Receives every network call; each method returns this helper's Observable directly, and no
     * scheduler or error handling is added here.
     */
    private final ApiService apiHelper;
    /**
     * Supplies the callback holder that setAuthState writes to.
     */
    private final HomeNavigator homeNavigator;

    /**
     * AppDataManager_Factory passes the collaborators in this order; the web socket service is
     * used only in the launch call and is not kept in a field.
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
        // Starts the web socket as a side effect of construction, before homeNavigator is
        // assigned; the launcher gets only the service and the preferences, never this instance.
        WebSocketKt.launchWebSocket(webSocketService, preferencesHelper);
        this.homeNavigator = homeNavigator;

    }

    @Override
    public User getCurrentUser() {
        return preferencesHelper.getCurrentUser();
    }

    @Override
    public Observable<ApiResponse> deleteDemand(int demandId) {
        return apiHelper.deleteDemand(demandId);
    }

    @Override
    public Observable<ApiResponse> submitOrderCompletion(int order_id, long end_time, int status, String reason, String content, List<File> photos) {
        return apiHelper.submitOrderCompletion(order_id,end_time,status,reason,content,photos);
    }

    @Override
    public Observable<ApiResponse> completeOrder(int orderId, long endTime, String orderCode, int businessId, int status) {
        return apiHelper.completeOrder(orderId,endTime,orderCode,businessId,status);
    }

    @Override
    public Observable<ApiResponse> cancelDemand(int demandId, String reason) {
        return apiHelper.cancelDemand(demandId,reason);
    }

    @Override
    public Observable<ApiResponse> reviewOrder(int orderId, String userId, int grade, String content, String customContent, long time) {
        return apiHelper.reviewOrder(orderId,userId,grade,content,customContent,time);
    }

    @Override
    public Observable<ApiResponse> payAppoint(String payCode, int payType, int payMoney) {
        return apiHelper.payAppoint(payCode,payType,payMoney);
    }

    @Override
    public Observable<ApiResponse<Demands>> getDemands(String userId, int page, long selectTime) {
        return apiHelper.getDemands(userId,page,selectTime);
    }

    /**
     * Arguments are forwarded positionally. The three longs appointStartTime, appointEndTime and
     * time sit side by side, so a swap still compiles.
     */
    @Override
    public Observable<ApiResponse> createOrder(String userId, int orderId, String orderCode, String bonusId, long appointStartTime, long appointEndTime, long time, String payCode) {
        return apiHelper.createOrder(userId,orderId,orderCode,bonusId,appointStartTime,appointEndTime,time,payCode);
    }

    @Override
    public Observable<ApiResponse<User>> login(String phone, String password) {
        return apiHelper.login(phone,password);
    }

    @Override
    public Observable<ApiResponse<User>> verifyUser(String zone, String phone, String code) {
        return apiHelper.verifyUser(zone,phone,code);
    }

    @Override
    public Observable<ApiResponse<User>> registerPostInfo(String zone, String phone, String code, String password) {
        return apiHelper.registerPostInfo(zone,phone,code,password);
    }

    @Override
    public Observable<ApiResponse<User>> uploadUserData(String userId, String avatar, String name, String sex, String age) {
        return apiHelper.uploadUserData(userId,avatar,name,sex,age);
    }

    @Override
    public Observable<ApiResponse> submitOpinion(String userId, String phone, String type, String content, String email, String contact) {
        return apiHelper.submitOpinion(userId,phone,type,content,email,contact);
    }

    /**
     * Thirteen positional arguments with runs of Strings, two longs and longitude before latitude.
     * The compiler cannot catch swapped neighbours, so keep the order matched to ApiService.
     */
    @Override
    public Observable<ApiResponse<DemandSection>> sendDemand(String userId, String phone, String position, String budget, String category, long checkInDate, String cityCode, double longitude, double latitude, long time, String people, String description, String decoration) {
        return apiHelper.sendDemand(userId,phone,position,budget,category,checkInDate,cityCode,longitude,latitude,time,people,description,decoration);
    }

    @Override
    public void setCurrentUser(User user) {
        preferencesHelper.setCurrentUser(user);
    }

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
    public Observable<ApiResponse<List<Business>>> getBusinesses(int demandId, String userId) {
        return apiHelper.getBusinesses(demandId,userId);
    }

    @Override
    public Observable<ApiResponse> changePassword(String phone, String password) {
        return apiHelper.changePassword(phone,password);
    }

    @Override
    public Observable<ApiResponse<User>> registerUser(String zone, String phone, String code) {
        return apiHelper.registerUser(zone,phone,code);
    }

    @Override
    public Observable<ApiResponse> updatePhone(String id, String zone, String phone, String code) {
        return apiHelper.updatePhone(id,zone,phone,code);
    }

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

    @Override
    public Observable<Boolean> isConnected() {
        return apiHelper.isConnected();
    }

    @Override
    public Observable<ApiResponse<BonusBundle>> getWallet(String userId) {
        return apiHelper.getWallet(userId);
    }

    @Override
    public Observable<ApiResponse<Business>> getLivingOrders(String userId, String businessId) {
        return apiHelper.getLivingOrders(userId,businessId);
    }

    @Override
    public Observable<ApiResponse<User>> resetPassword(String zone, String phone, String code) {
        return apiHelper.resetPassword(zone,phone,code);
    }

    @Override
    public Observable<ApiResponse<User>> getPersonalInfo(String userId) {
        return apiHelper.getPersonalInfo(userId);
    }

    @Override
    public Observable<ApiResponse> applyWithdrawal(String businessId, String changeAmount) {
        return apiHelper.applyWithdrawal(businessId,changeAmount);
    }

    @Override
    public Observable<ApiResponse> verifyLoginPasswordCode(String phone, String code, String zone) {
        return apiHelper.verifyLoginPasswordCode(phone,code,zone);
    }

    @Override
    public Observable<ApiResponse<List<AccountInfo>>> getAccountsInfo(String userId) {
        return apiHelper.getAccountsInfo(userId);
    }

    @Override
    public Observable<ApiResponse> setLoginPassword(String userId, String password) {
        return apiHelper.setLoginPassword(userId,password);
    }

    @Override
    public Observable<ApiResponse> verifyPayPasswordCode(String phone, String code, String zone) {
        return apiHelper.verifyPayPasswordCode(phone,code,zone);
    }

    @Override
    public Observable<ApiResponse<BonusResponse>> getWalletDetail(String userId) {
        return apiHelper.getWalletDetail(userId);
    }

    @Override
    public Observable<ApiResponse> setPayPassword(String userId, String password) {
        return apiHelper.setPayPassword(userId,password);
    }


}
