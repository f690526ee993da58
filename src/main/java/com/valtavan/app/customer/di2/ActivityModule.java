/*
 * Holds one AppCompatActivity and offers provide methods that the Factory classes in this package
 * call to build screen dependencies. Every presenter method takes a concrete presenter and returns
 * that same object under its interface type, so only the static type changes and no presenter is
 * created here. The other methods do one of two things. provideContext and getActivity hand back
 * the stored activity. The rest construct a new LinearLayoutManager, Compressor,
 * CompositeDisposable or DefaultMarker on every call. Nothing is cached, so separate calls never
 * share those instances.
 */
package com.valtavan.app.customer.di2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import com.valtavan.app.customer.ui.about.AboutMvpPresenter;
import com.valtavan.app.customer.ui.about.AboutMvpView;
import com.valtavan.app.customer.ui.about.AboutPresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhoneMvpPresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhonePresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhoneView;
import com.valtavan.app.customer.ui.check.CheckPresenter;
import com.valtavan.app.customer.ui.check.CheckPresenterImpl;
import com.valtavan.app.customer.ui.check.CheckView;
import com.valtavan.app.customer.ui.complain.ComplainPresenter;
import com.valtavan.app.customer.ui.complain.ComplainPresenterImpl;
import com.valtavan.app.customer.ui.complain.ComplainView;
import com.valtavan.app.customer.ui.detail.PublishPresenter;
import com.valtavan.app.customer.ui.detail.PublishPresenterImpl;
import com.valtavan.app.customer.ui.detail.PublishView;
import com.valtavan.app.customer.ui.discount.DiscountPresenter;
import com.valtavan.app.customer.ui.discount.DiscountPresenterImpl;
import com.valtavan.app.customer.ui.discount.DiscountView;
import com.valtavan.app.customer.ui.edit.CancelPresenter;
import com.valtavan.app.customer.ui.edit.CancelPresenterImpl;
import com.valtavan.app.customer.ui.edit.CancelView;
import com.valtavan.app.customer.ui.feed.FeedPresenter;
import com.valtavan.app.customer.ui.feed.FeedPresenterImpl;
import com.valtavan.app.customer.ui.feed.FeedView;
import com.valtavan.app.customer.ui.history.HistoryPresenter;
import com.valtavan.app.customer.ui.history.HistoryPresenterImpl;
import com.valtavan.app.customer.ui.history.HistoryView;
import com.valtavan.app.customer.ui.home.DemandView;
import com.valtavan.app.customer.ui.home.HomePresenter;
import com.valtavan.app.customer.ui.home.HomePresenterImpl;
import com.valtavan.app.customer.ui.home.HomeView;
import com.valtavan.app.customer.ui.home.HomeViewDemand;
import com.valtavan.app.customer.ui.home.HousingPresenter;
import com.valtavan.app.customer.ui.home.HousingView;
import com.valtavan.app.customer.ui.home.InviteListPresenter;
import com.valtavan.app.customer.ui.home.InviteListPresenterImpl;
import com.valtavan.app.customer.ui.home.InviteListView;
import com.valtavan.app.customer.ui.home.InvitePresenter;
import com.valtavan.app.customer.ui.home.ViewDemandPresenter;
import com.valtavan.app.customer.ui.home.my.MyPresenter;
import com.valtavan.app.customer.ui.home.my.MyPresenterImpl;
import com.valtavan.app.customer.ui.home.my.MyView;
import com.valtavan.app.customer.ui.home.search.SearchPresenter;
import com.valtavan.app.customer.ui.home.search.SearchPresenterImpl;
import com.valtavan.app.customer.ui.home.search.SearchView;
import com.valtavan.app.customer.ui.location.LocationMvpPresenter;
import com.valtavan.app.customer.ui.location.LocationMvpView;
import com.valtavan.app.customer.ui.location.LocationPresenter;
import com.valtavan.app.customer.ui.main.MainPresenter;
import com.valtavan.app.customer.ui.main.MainPresenterImpl;
import com.valtavan.app.customer.ui.main.MainView;
import com.valtavan.app.customer.ui.mywallet.MyWalletPresenter;
import com.valtavan.app.customer.ui.mywallet.MyWalletPresenterImpl;
import com.valtavan.app.customer.ui.mywallet.MyWalletView;
import com.valtavan.app.customer.ui.order.LivePresenter;
import com.valtavan.app.customer.ui.order.LivePresenterImpl;
import com.valtavan.app.customer.ui.order.LiveView;
import com.valtavan.app.customer.ui.order.OrderPresenter;
import com.valtavan.app.customer.ui.order.OrderPresenterImpl;
import com.valtavan.app.customer.ui.order.OrderView;
import com.valtavan.app.customer.ui.profile.ProfilePresenter;
import com.valtavan.app.customer.ui.profile.ProfilePresenterImpl;
import com.valtavan.app.customer.ui.profile.ProfileView;
import com.valtavan.app.customer.ui.review.ReviewPresenter;
import com.valtavan.app.customer.ui.review.ReviewPresenterImpl;
import com.valtavan.app.customer.ui.review.ReviewView;
import com.valtavan.app.customer.ui.setlogin.SetLoginPresenter;
import com.valtavan.app.customer.ui.setlogin.SetLoginPresenterImpl;
import com.valtavan.app.customer.ui.setlogin.SetLoginView;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenter;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenterImpl;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainView;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdMvpPresenter;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdMvpView;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdPresenterImpl;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenter;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenterImpl;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdView;
import com.valtavan.app.customer.ui.settings.SettingsPresenter;
import com.valtavan.app.customer.ui.settings.SettingsPresenterImpl;
import com.valtavan.app.customer.ui.settings.SettingsView;
import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenter;
import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenterImpl;
import com.valtavan.app.customer.ui.sign.ForgotPasswordView;
import com.valtavan.app.customer.ui.sign.LoginPresenter;
import com.valtavan.app.customer.ui.sign.LoginPresenterImpl;
import com.valtavan.app.customer.ui.sign.LoginView;
import com.valtavan.app.customer.ui.sign.QuickLoginPresenter;
import com.valtavan.app.customer.ui.sign.QuickLoginPresenterImpl;
import com.valtavan.app.customer.ui.sign.QuickLoginView;
import com.valtavan.app.customer.ui.sign.RegisterPresenter;
import com.valtavan.app.customer.ui.sign.RegisterView;
import com.valtavan.app.customer.ui.sign.SignPresenter;
import com.valtavan.app.customer.ui.tixian.TiXianPresenter;
import com.valtavan.app.customer.ui.tixian.TiXianPresenterImpl;
import com.valtavan.app.customer.ui.tixian.TiXianView;
import com.valtavan.app.customer.utils.marker.DefaultMarker;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;

/**
 * Each instance is bound to the single activity given at construction, and no setter exists, so a
 * different activity needs a new module.
 */
public class ActivityModule
{
    /**
     * A strong reference, so the activity stays reachable for as long as the module itself is
     * referenced.
     */
    private android.support.v7.app.AppCompatActivity activity;

    /**
     * There is no null check: a null activity is stored as is, and provideContext and getActivity
     * then return null.
     */
    public ActivityModule(android.support.v7.app.AppCompatActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns the activity object itself, not its application context, so any consumer of this
     * Context holds the activity.
     */
    Context provideContext()
    {
        return activity;
    }


    /**
     * Uses its parameter rather than the stored field, so the caller decides which activity is
     * used. Each call builds a new manager with the default vertical orientation. A fresh one per
     * call matters because a LayoutManager can be attached to only one RecyclerView at a time.
     */
    LinearLayoutManager provideLayoutManager(android.support.v7.app.AppCompatActivity activity)
    {
        return new LinearLayoutManager(activity);
    }

    /**
     * Returns its argument unchanged: the concrete AboutPresenter is exposed as AboutMvpPresenter,
     * so callers depend only on the interface; every presenter method below follows the same
     * pattern.
     */
    AboutMvpPresenter<AboutMvpView> provideAboutPresenter(AboutPresenter<AboutMvpView> presenter)
    {
        return presenter;
    }

    ChangePhoneMvpPresenter<ChangePhoneView> provideChangePhonePresenter(ChangePhonePresenter<ChangePhoneView> presenter)
    {
        return presenter;
    }

    CheckPresenter<CheckView> provideCheckPresenter(CheckPresenterImpl<CheckView> presenter)
    {
        return presenter;
    }

    ComplainPresenter<ComplainView> provideComplainPresenter(ComplainPresenterImpl<ComplainView> presenter)
    {
        return presenter;
    }

    PublishPresenter<PublishView> providePublishPresenter(PublishPresenterImpl<PublishView> presenter)
    {
        return presenter;
    }

    DiscountPresenter<DiscountView> provideDiscountPresenter(DiscountPresenterImpl<DiscountView> presenter)
    {
        return presenter;
    }

    CancelPresenter<CancelView> provideCancelPresenter(CancelPresenterImpl<CancelView> presenter)
    {
        return presenter;
    }

    FeedPresenter<FeedView> provideFeedPresenter(FeedPresenterImpl<FeedView> presenter)
    {
        return presenter;
    }

    HistoryPresenter<HistoryView> provideHistoryPresenter(HistoryPresenterImpl<HistoryView> presenter)
    {
        return presenter;
    }

    HomePresenter<HomeView> provideHomePresenter(HomePresenterImpl<HomeView> presenter)
    {
        return presenter;
    }

    /**
     * Pairs HousingPresenter with InvitePresenter as the concrete type, so a request for the
     * housing presenter receives the InvitePresenter object passed in.
     */
    HousingPresenter<HousingView> provideHousingPresenter(InvitePresenter<HousingView> presenter)
    {
        return presenter;
    }

    MyPresenter<MyView> provideMyPresenter(MyPresenterImpl<MyView> presenter)
    {
        return presenter;
    }

    InviteListPresenter<InviteListView> provideInviteListPresenter(InviteListPresenterImpl<InviteListView> presenter)
    {
        return presenter;
    }

    /**
     * Called by HomeSearchPresenterFactory, which throws NullPointerException if this ever returns
     * null.
     */
    SearchPresenter<SearchView> provideSearchPresenter(SearchPresenterImpl<SearchView> presenter)
    {
        return presenter;
    }

    /**
     * The declared return type is DemandView parameterized by HomeViewDemand, and the object
     * returned is the ViewDemandPresenter passed in.
     */
    DemandView<HomeViewDemand> provideViewDemandPresenter(ViewDemandPresenter<HomeViewDemand> presenter)
    {
        return presenter;
    }

    LocationMvpPresenter<LocationMvpView> provideLocationPresenter(LocationPresenter<LocationMvpView> presenter)
    {
        return presenter;
    }

    MainPresenter<MainView> provideMainPresenter(MainPresenterImpl<MainView> presenter)
    {
        return presenter;
    }

    /**
     * Called by MyWalletPresenterFactory after it has obtained the concrete presenter from its
     * provider.
     */
    MyWalletPresenter<MyWalletView> provideMyWalletPresenter(MyWalletPresenterImpl<MyWalletView> presenter)
    {
        return presenter;
    }

    LivePresenter<LiveView> provideLivePresenter(LivePresenterImpl<LiveView> presenter)
    {
        return presenter;
    }

    OrderPresenter<OrderView> provideOrderPresenter(OrderPresenterImpl<OrderView> presenter)
    {
        return presenter;
    }

    /**
     * Called by ProfilePresenterFactory; a null argument comes straight back and is rejected
     * there.
     */
    ProfilePresenter<ProfileView> provideProfilePresenter(ProfilePresenterImpl<ProfileView> presenter)
    {
        return presenter;
    }

    ReviewPresenter<ReviewView> provideReviewPresenter(ReviewPresenterImpl<ReviewView> presenter)
    {
        return presenter;
    }

    /**
     * Called by SetLoginPresenterFactory, which null-checks the returned object.
     */
    SetLoginPresenter<SetLoginView> provideSetLoginPresenter(SetLoginPresenterImpl<SetLoginView> presenter)
    {
        return presenter;
    }

    /**
     * Called by SetPayPassPresenterFactory, despite the difference between the two names.
     */
    SetPayPasswdAgainPresenter<SetPayPasswdAgainView> provideSetPayPasswdAgainPresenter(SetPayPasswdAgainPresenterImpl<SetPayPasswdAgainView> presenter)
    {
        return presenter;
    }

    /**
     * Called by SetPayPwdPresenterFactory; the interface and implementation names differ in style
     * but come from the same package.
     */
    SetPayPwdMvpPresenter<SetPayPwdMvpView> provideSetPayPwdPresenter(SetPayPwdPresenterImpl<SetPayPwdMvpView> presenter)
    {
        return presenter;
    }

    /**
     * Called by SetPwdPresenterFactory, which supplies the SetLoginPwdPresenterImpl argument.
     */
    SetLoginPwdPresenter<SetLoginPwdView> provideSetLoginPwdPresenter(SetLoginPwdPresenterImpl<SetLoginPwdView> presenter)
    {
        return presenter;
    }

    /**
     * Called by SettingsPresenterFactory on each of its get() calls.
     */
    SettingsPresenter<SettingsView> provideSettingsPresenter(SettingsPresenterImpl<SettingsView> presenter)
    {
        return presenter;
    }

    ForgotPasswordPresenter<ForgotPasswordView> provideForgotPasswordPresenter(ForgotPasswordPresenterImpl<ForgotPasswordView> presenter)
    {
        return presenter;
    }

    LoginPresenter<LoginView> provideLoginPresenter(LoginPresenterImpl<LoginView> presenter)
    {
        return presenter;
    }

    /**
     * Called by SignPresenterFactory, whose name does not match the quick-login binding it serves.
     */
    QuickLoginPresenter<QuickLoginView> provideQuickLoginPresenter(QuickLoginPresenterImpl<QuickLoginView> presenter)
    {
        return presenter;
    }

    /**
     * Binds RegisterPresenter to the SignPresenter implementation; SignDetailPresenterFactory is
     * the caller.
     */
    RegisterPresenter<RegisterView> provideRegisterPresenter(SignPresenter<RegisterView> presenter)
    {
        return presenter;
    }

    /**
     * Called by TixianPresenterFactory with the TiXianPresenterImpl from its provider.
     */
    TiXianPresenter<TiXianView> provideTiXianPresenter(TiXianPresenterImpl<TiXianView> presenter)
    {
        return presenter;
    }

    /**
     * Builds a new Compressor on each call from the Context given as an argument, which need not
     * be the stored activity.
     */
    id.zelory.compressor.Compressor provideCompressor(Context context)
    {
        return new id.zelory.compressor.Compressor(context);
    }

    /**
     * Returns the same stored activity as provideContext, but typed as AppCompatActivity.
     */
    android.support.v7.app.AppCompatActivity getActivity()
    {
        return activity;
    }


    /**
     * Each call yields a new, empty CompositeDisposable, so consumers of separate calls keep
     * separate sets, and disposing one leaves the others untouched.
     */
    io.reactivex.disposables.CompositeDisposable provideDisposables()
    {
        return new io.reactivex.disposables.CompositeDisposable();
    }


    /**
     * The SchedulerProvider is always a fresh DefaultMarker here.
     */
    SchedulerProvider provideSchedulerProvider()
    {
        // The result of a constructor is never null, so UtilsFactory's null check on this method
        // cannot fire.
        return new DefaultMarker();
    }
}
