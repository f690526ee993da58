/*
 * Implements ActivityComponent by wiring one object graph per build(). Builder takes an
 * AppComponent, which supplies the DataManager, and an ActivityModule, which supplies the
 * SchedulerProvider, the CompositeDisposable, the activity, the context and each presenter's
 * interface binding. The constructor fills every provider field in two passes without calling
 * get() on any of them. After that, each inject method only hands its screen to a prepared members
 * injector. Each presenter is built by its own factory from the three shared inputs, converted by
 * an ActivityModule method, and cached with DoubleCheck, so each screen type gets one instance per
 * component.
 */
package com.valtavan.app.customer.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.valtavan.app.customer.data.DataManager;
import com.valtavan.app.customer.di.ActivityComponent;
import com.valtavan.app.customer.di.AppComponent;
import com.valtavan.app.customer.di2.ActivityModule;
import com.valtavan.app.customer.di2.ContextFactory;
import com.valtavan.app.customer.di2.DetailPresenterFactory;
import com.valtavan.app.customer.di2.DiscountPresenterFactory;
import com.valtavan.app.customer.di2.EditPresenterFactory;
import com.valtavan.app.customer.di2.FeedPresenterFactory;
import com.valtavan.app.customer.di2.HistoryPresenterFactory;
import com.valtavan.app.customer.di2.HomePresenterFactory;
import com.valtavan.app.customer.di2.HomeScreenFactory;
import com.valtavan.app.customer.di2.HomeSearchPresenterFactory;
import com.valtavan.app.customer.di2.HomeViewFactory;
import com.valtavan.app.customer.di2.LayoutManagerFactory;
import com.valtavan.app.customer.di2.LocationPresenterFactory;
import com.valtavan.app.customer.di2.MainPresenterFactory;
import com.valtavan.app.customer.di2.MyPresenterFactory;
import com.valtavan.app.customer.di2.MyWalletPresenterFactory;
import com.valtavan.app.customer.di2.OrderPresenterFactory;
import com.valtavan.app.customer.di2.OrderViewFactory;
import com.valtavan.app.customer.di2.ProfilePresenterFactory;
import com.valtavan.app.customer.di2.ProvideAboutPresenterFactory;
import com.valtavan.app.customer.di2.ProvideActivityFactory;
import com.valtavan.app.customer.di2.ProvideChangePhonePresenterFactory;
import com.valtavan.app.customer.di2.ProvideCheckPresenterFactory;
import com.valtavan.app.customer.di2.ProvideCompositeDisposableFactory;
import com.valtavan.app.customer.di2.ProvideComplainPresenterFactory;
import com.valtavan.app.customer.di2.ProvideHomeViewFactory;
import com.valtavan.app.customer.di2.ProvideImageLoaderFactory;
import com.valtavan.app.customer.di2.ProvideReviewPresenterFactory;
import com.valtavan.app.customer.di2.SettingsPresenterFactory;
import com.valtavan.app.customer.di2.SetLoginPresenterFactory;
import com.valtavan.app.customer.di2.SetPayPassPresenterFactory;
import com.valtavan.app.customer.di2.SetPayPwdPresenterFactory;
import com.valtavan.app.customer.di2.SetPwdPresenterFactory;
import com.valtavan.app.customer.di2.SignDetailPresenterFactory;
import com.valtavan.app.customer.di2.SignPresenterFactory;
import com.valtavan.app.customer.di2.SignPresenterFactory2;
import com.valtavan.app.customer.di2.SignViewFactory;
import com.valtavan.app.customer.di2.TixianPresenterFactory;
import com.valtavan.app.customer.di2.UtilsFactory;
import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.about.AboutActivityInjector;
import com.valtavan.app.customer.ui.about.AboutMvpPresenter;
import com.valtavan.app.customer.ui.about.AboutMvpView;
import com.valtavan.app.customer.ui.about.AboutPresenter;
import com.valtavan.app.customer.ui.about.AboutPresenter_Factory;
import com.valtavan.app.customer.ui.category.CategoryActivity;
import com.valtavan.app.customer.ui.category.CategoryActivityInjector;
import com.valtavan.app.customer.ui.changephone.ChangePhoneActivity;
import com.valtavan.app.customer.ui.changephone.ChangePhoneActivity_MembersInjector;
import com.valtavan.app.customer.ui.changephone.ChangePhoneMvpPresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhonePresenter;
import com.valtavan.app.customer.ui.changephone.ChangePhonePresenter_Factory;
import com.valtavan.app.customer.ui.changephone.ChangePhoneView;
import com.valtavan.app.customer.ui.check.CheckActivity;
import com.valtavan.app.customer.ui.check.CheckActivityMembersInjector;
import com.valtavan.app.customer.ui.check.CheckPresenter;
import com.valtavan.app.customer.ui.check.CheckPresenterImpl;
import com.valtavan.app.customer.ui.check.CheckPresenter_Factory;
import com.valtavan.app.customer.ui.check.CheckView;
import com.valtavan.app.customer.ui.complain.ComplainActivity;
import com.valtavan.app.customer.ui.complain.ComplainActivity_MembersInjector;
import com.valtavan.app.customer.ui.complain.ComplainPresenter;
import com.valtavan.app.customer.ui.complain.ComplainPresenterImpl;
import com.valtavan.app.customer.ui.complain.ComplainPresenter_Factory;
import com.valtavan.app.customer.ui.complain.ComplainView;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.detail.PublishActivity_MembersInjector;
import com.valtavan.app.customer.ui.detail.PublishPresenter;
import com.valtavan.app.customer.ui.detail.PublishPresenterImpl;
import com.valtavan.app.customer.ui.detail.PublishPresenterImpl_Factory;
import com.valtavan.app.customer.ui.detail.PublishView;
import com.valtavan.app.customer.ui.discount.DiscountActivity;
import com.valtavan.app.customer.ui.discount.DiscountActivity_MembersInjector;
import com.valtavan.app.customer.ui.discount.DiscountPresenter;
import com.valtavan.app.customer.ui.discount.DiscountPresenterImpl;
import com.valtavan.app.customer.ui.discount.DiscountPresenter_Factory;
import com.valtavan.app.customer.ui.discount.DiscountView;
import com.valtavan.app.customer.ui.edit.CancelActivity;
import com.valtavan.app.customer.ui.edit.CancelActivityMembersInjector;
import com.valtavan.app.customer.ui.edit.CancelPresenter;
import com.valtavan.app.customer.ui.edit.CancelPresenterImpl;
import com.valtavan.app.customer.ui.edit.CancelPresenterImpl_Factory;
import com.valtavan.app.customer.ui.edit.CancelView;
import com.valtavan.app.customer.ui.feed.FeedActivity;
import com.valtavan.app.customer.ui.feed.FeedActivityMembersInjector;
import com.valtavan.app.customer.ui.feed.FeedPresenter;
import com.valtavan.app.customer.ui.feed.FeedPresenterImpl;
import com.valtavan.app.customer.ui.feed.FeedPresenterImpl_Factory;
import com.valtavan.app.customer.ui.feed.FeedView;
import com.valtavan.app.customer.ui.history.HistoryActivity;
import com.valtavan.app.customer.ui.history.HistoryActivity_MembersInjector;
import com.valtavan.app.customer.ui.history.HistoryPresenter;
import com.valtavan.app.customer.ui.history.HistoryPresenterImpl;
import com.valtavan.app.customer.ui.history.HistoryPresenter_Factory;
import com.valtavan.app.customer.ui.history.HistoryView;
import com.valtavan.app.customer.ui.home.DemandView;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.home.HomeActivity_MembersInjector;
import com.valtavan.app.customer.ui.home.HomePresenter;
import com.valtavan.app.customer.ui.home.HomePresenterImpl;
import com.valtavan.app.customer.ui.home.HomePresenterImpl_Factory;
import com.valtavan.app.customer.ui.home.HomeView;
import com.valtavan.app.customer.ui.home.HomeViewDemand;
import com.valtavan.app.customer.ui.home.HousingActivity;
import com.valtavan.app.customer.ui.home.HousingActivity_MembersInjector;
import com.valtavan.app.customer.ui.home.HousingPresenter;
import com.valtavan.app.customer.ui.home.HousingView;
import com.valtavan.app.customer.ui.home.InviteActivity;
import com.valtavan.app.customer.ui.home.InviteActivity_MembersInjector;
import com.valtavan.app.customer.ui.home.InviteListPresenter;
import com.valtavan.app.customer.ui.home.InviteListPresenterImpl;
import com.valtavan.app.customer.ui.home.InviteListPresenterImpl_Factory;
import com.valtavan.app.customer.ui.home.InviteListView;
import com.valtavan.app.customer.ui.home.InvitePresenter;
import com.valtavan.app.customer.ui.home.InvitePresenter_Factory;
import com.valtavan.app.customer.ui.home.ViewDemandActivity;
import com.valtavan.app.customer.ui.home.ViewDemandMembersInjector;
import com.valtavan.app.customer.ui.home.ViewDemandPresenter;
import com.valtavan.app.customer.ui.home.ViewDemandPresenter_Factory;
import com.valtavan.app.customer.ui.home.my.MyFragment;
import com.valtavan.app.customer.ui.home.my.MyFragmentMembersInjector;
import com.valtavan.app.customer.ui.home.my.MyPresenter;
import com.valtavan.app.customer.ui.home.my.MyPresenterImpl;
import com.valtavan.app.customer.ui.home.my.MyPresenter_Factory;
import com.valtavan.app.customer.ui.home.my.MyView;
import com.valtavan.app.customer.ui.home.search.SearchFragment;
import com.valtavan.app.customer.ui.home.search.SearchFragmentMembersInjector;
import com.valtavan.app.customer.ui.home.search.SearchPresenter;
import com.valtavan.app.customer.ui.home.search.SearchPresenterImpl;
import com.valtavan.app.customer.ui.home.search.SearchPresenter_Factory;
import com.valtavan.app.customer.ui.home.search.SearchView;
import com.valtavan.app.customer.ui.location.LocationActivity;
import com.valtavan.app.customer.ui.location.LocationActivity_MembersInjector;
import com.valtavan.app.customer.ui.location.LocationMvpPresenter;
import com.valtavan.app.customer.ui.location.LocationMvpView;
import com.valtavan.app.customer.ui.location.LocationPresenter;
import com.valtavan.app.customer.ui.location.LocationPresenter_Factory;
import com.valtavan.app.customer.ui.main.MainActivity;
import com.valtavan.app.customer.ui.main.MainActivity_MembersInjector;
import com.valtavan.app.customer.ui.main.MainPresenter;
import com.valtavan.app.customer.ui.main.MainPresenterImpl;
import com.valtavan.app.customer.ui.main.MainPresenter_Factory;
import com.valtavan.app.customer.ui.main.MainView;
import com.valtavan.app.customer.ui.mywallet.MyWalletActivity;
import com.valtavan.app.customer.ui.mywallet.MyWalletActivity_MembersInjector;
import com.valtavan.app.customer.ui.mywallet.MyWalletPresenter;
import com.valtavan.app.customer.ui.mywallet.MyWalletPresenterImpl;
import com.valtavan.app.customer.ui.mywallet.MyWalletPresenter_Factory;
import com.valtavan.app.customer.ui.mywallet.MyWalletView;
import com.valtavan.app.customer.ui.order.LiveActivity;
import com.valtavan.app.customer.ui.order.LiveActivityMembersInjector;
import com.valtavan.app.customer.ui.order.LivePresenter;
import com.valtavan.app.customer.ui.order.LivePresenterImpl;
import com.valtavan.app.customer.ui.order.LivePresenter_Factory;
import com.valtavan.app.customer.ui.order.LiveView;
import com.valtavan.app.customer.ui.order.OrderActivity;
import com.valtavan.app.customer.ui.order.OrderActivityMembersInjector;
import com.valtavan.app.customer.ui.order.OrderPresenter;
import com.valtavan.app.customer.ui.order.OrderPresenterImpl;
import com.valtavan.app.customer.ui.order.OrderPresenter_Factory;
import com.valtavan.app.customer.ui.order.OrderView;
import com.valtavan.app.customer.ui.profile.ProfileActivity;
import com.valtavan.app.customer.ui.profile.ProfileActivity_MembersInjector;
import com.valtavan.app.customer.ui.profile.ProfilePresenter;
import com.valtavan.app.customer.ui.profile.ProfilePresenterImpl;
import com.valtavan.app.customer.ui.profile.ProfilePresenter_Factory;
import com.valtavan.app.customer.ui.profile.ProfileView;
import com.valtavan.app.customer.ui.review.ReviewActivity;
import com.valtavan.app.customer.ui.review.ReviewActivity_MembersInjector;
import com.valtavan.app.customer.ui.review.ReviewPresenter;
import com.valtavan.app.customer.ui.review.ReviewPresenterImpl;
import com.valtavan.app.customer.ui.review.ReviewPresenter_Factory;
import com.valtavan.app.customer.ui.review.ReviewView;
import com.valtavan.app.customer.ui.setlogin.SetLoginPasswdActivity;
import com.valtavan.app.customer.ui.setlogin.SetLoginPasswdActivity_MembersInjector;
import com.valtavan.app.customer.ui.setlogin.SetLoginPresenter;
import com.valtavan.app.customer.ui.setlogin.SetLoginPresenterImpl;
import com.valtavan.app.customer.ui.setlogin.SetLoginPresenterImpl_Factory;
import com.valtavan.app.customer.ui.setlogin.SetLoginView;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdActivity;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainActivity;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainActivity_MembersInjector;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenter;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenterImpl;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainPresenter_Factory;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainView;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdActivity;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdActivity_MembersInjector;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdMvpPresenter;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdMvpView;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdPresenterImpl;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdPresenter_Factory;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdActivity;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdActivityMembersInjector;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenter;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenterFactory;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdPresenterImpl;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdView;
import com.valtavan.app.customer.ui.settings.SettingsActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivityMembersInjector;
import com.valtavan.app.customer.ui.settings.SettingsPresenter;
import com.valtavan.app.customer.ui.settings.SettingsPresenterImpl;
import com.valtavan.app.customer.ui.settings.SettingsPresenter_Factory;
import com.valtavan.app.customer.ui.settings.SettingsView;
import com.valtavan.app.customer.ui.sign.ForgotPasswordActivity;
import com.valtavan.app.customer.ui.sign.ForgotPasswordActivity_MembersInjector;
import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenter;
import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenterImpl;
import com.valtavan.app.customer.ui.sign.ForgotPasswordPresenter_Factory;
import com.valtavan.app.customer.ui.sign.ForgotPasswordView;
import com.valtavan.app.customer.ui.sign.LoginActivity;
import com.valtavan.app.customer.ui.sign.LoginActivity_MembersInjector;
import com.valtavan.app.customer.ui.sign.LoginPresenter;
import com.valtavan.app.customer.ui.sign.LoginPresenterImpl;
import com.valtavan.app.customer.ui.sign.LoginPresenter_Factory;
import com.valtavan.app.customer.ui.sign.LoginView;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity_MembersInjector;
import com.valtavan.app.customer.ui.sign.QuickLoginPresenter;
import com.valtavan.app.customer.ui.sign.QuickLoginPresenterImpl;
import com.valtavan.app.customer.ui.sign.QuickLoginPresenter_Factory;
import com.valtavan.app.customer.ui.sign.QuickLoginView;
import com.valtavan.app.customer.ui.sign.RegisterActivity;
import com.valtavan.app.customer.ui.sign.RegisterActivity_MembersInjector;
import com.valtavan.app.customer.ui.sign.RegisterPresenter;
import com.valtavan.app.customer.ui.sign.RegisterView;
import com.valtavan.app.customer.ui.sign.SignActivity;
import com.valtavan.app.customer.ui.sign.SignActivity_MembersInjector;
import com.valtavan.app.customer.ui.sign.SignDialog;
import com.valtavan.app.customer.ui.sign.SignDialog_MembersInjector;
import com.valtavan.app.customer.ui.sign.SignPresenter;
import com.valtavan.app.customer.ui.sign.SignView;
import com.valtavan.app.customer.ui.tixian.TiXianActivity;
import com.valtavan.app.customer.ui.tixian.TiXianActivityMembersInjector;
import com.valtavan.app.customer.ui.tixian.TiXianPresenter;
import com.valtavan.app.customer.ui.tixian.TiXianPresenterImpl;
import com.valtavan.app.customer.ui.tixian.TiXianPresenterImplFactory;
import com.valtavan.app.customer.ui.tixian.TiXianView;
import com.valtavan.app.customer.utils.rx.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger自动生成的文件
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Filled by DataModuleProvider and shared by every presenter factory in this class.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Passed to every presenter factory; not cached.
   */
  private Provider<SchedulerProvider> markerProvider;

  /**
   * Third argument to every presenter factory, after the DataManager and SchedulerProvider
   * providers. ProvideCompositeDisposableFactory reads the ActivityModule, so the module decides
   * which object each presenter receives.
   */
  private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * Each screen has an uncached Impl provider and a DoubleCheck-wrapped provider of the interface
   * type. The members injectors use only the wrapped one, and the Impl provider is passed only to
   * the module factory that builds it.
   */
  private Provider<MainPresenterImpl<MainView>> mainPresenterImplProvider;

  /**
   * Read only by mainActivityMembersInjector. Trace of the first get(): DoubleCheck runs
   * MainPresenterFactory, which was handed mainPresenterImplProvider. The Impl built there was
   * given the current results of dataManagerProvider, markerProvider and
   * compositeDisposableProvider. The converted MainPresenter is then stored, and later calls
   * return it without repeating any of this.
   */
  private Provider<MainPresenter<MainView>> mainPresenterProvider;

  /**
   * Created with mainPresenterProvider as its only provider, so MainActivity receives no layout
   * manager from this component.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<HomePresenterImpl<HomeView>> homePresenterImplProvider;

  /**
   * Read only by homeActivityMembersInjector, so HomeActivity is the sole receiver of this cached
   * HomePresenter.
   */
  private Provider<HomePresenter<HomeView>> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<HistoryPresenterImpl<HistoryView>> historyPresenterImplProvider;

  /**
   * Read by two injectors, HistoryActivity's and CategoryActivity's, so changing this binding
   * changes what both screens receive.
   */
  private Provider<HistoryPresenter<HistoryView>> historyPresenterProvider;

  /**
   * Read only by the layout manager factory.
   */
  private Provider<AppCompatActivity> activityProvider;

  /**
   * Typed with the concrete LinearLayoutManager. Injectors that take it receive it as their second
   * provider, after the presenter.
   */
  private Provider<LinearLayoutManager> layoutManagerProvider;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  private Provider<PublishPresenterImpl<PublishView>> publishPresenterImplProvider;

  /**
   * Wrapped by DetailPresenterFactory, so the publish screen's module binding does not carry a
   * Publish name.
   */
  private Provider<PublishPresenter<PublishView>> publishPresenterProvider;

  private MembersInjector<PublishActivity> publishActivityMembersInjector;

  /**
   * Unlike most screens, the unwrapped provider is typed with the concrete LocationPresenter
   * class, which has no Impl suffix; LocationMvpPresenter is the interface type.
   */
  private Provider<LocationPresenter<LocationMvpView>> locationPresenterProvider;

  private Provider<LocationMvpPresenter<LocationMvpView>> locationMvpPresenterProvider;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private Provider<ProfilePresenterImpl<ProfileView>> profilePresenterImplProvider;

  private Provider<ProfilePresenter<ProfileView>> profilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  /**
   * Cancel screen classes are in the edit package, and their module method is
   * EditPresenterFactory.
   */
  private Provider<CancelPresenterImpl<CancelView>> cancelPresenterImplProvider;

  private Provider<CancelPresenter<CancelView>> cancelPresenterProvider;

  private MembersInjector<CancelActivity> cancelActivityMembersInjector;

  private Provider<ReviewPresenterImpl<ReviewView>> reviewPresenterImplProvider;

  private Provider<ReviewPresenter<ReviewView>> reviewPresenterProvider;

  private MembersInjector<ReviewActivity> reviewActivityMembersInjector;

  private Provider<SettingsPresenterImpl<SettingsView>> settingsPresenterImplProvider;

  private Provider<SettingsPresenter<SettingsView>> settingsPresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  /**
   * Typed with the concrete ChangePhonePresenter, as Location and About are.
   * ChangePhoneMvpPresenter is the type the activity receives.
   */
  private Provider<ChangePhonePresenter<ChangePhoneView>> changePhonePresenterProvider;

  private Provider<ChangePhoneMvpPresenter<ChangePhoneView>> changePhoneMvpPresenterProvider;

  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  private Provider<FeedPresenterImpl<FeedView>> feedPresenterImplProvider;

  private Provider<FeedPresenter<FeedView>> feedPresenterProvider;

  private MembersInjector<FeedActivity> feedActivityMembersInjector;

  /**
   * About has the same shape: the concrete AboutPresenter is unwrapped, and AboutMvpPresenter is
   * the cached interface type.
   */
  private Provider<AboutPresenter<AboutMvpView>> aboutPresenterProvider;

  private Provider<AboutMvpPresenter<AboutMvpView>> aboutMvpPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<OrderPresenterImpl<OrderView>> orderPresenterImplProvider;

  private Provider<OrderPresenter<OrderView>> orderPresenterProvider;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  /**
   * The only screen here that has an injector but no presenter provider of its own.
   */
  private MembersInjector<CategoryActivity> categoryActivityMembersInjector;

  private Provider<QuickLoginPresenterImpl<QuickLoginView>> quickLoginPresenterImplProvider;

  private Provider<QuickLoginPresenter<QuickLoginView>> quickLoginPresenterProvider;

  private MembersInjector<QuickLoginActivity> quickLoginActivityMembersInjector;

  /**
   * The Sign presenter class bound for RegisterView. SignDialog and SignActivity use a second,
   * separately cached Sign presenter bound for SignView.
   */
  private Provider<SignPresenter<RegisterView>> signPresenterProvider;

  private Provider<RegisterPresenter<RegisterView>> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<LoginPresenterImpl<LoginView>> loginPresenterImplProvider;

  /**
   * Built through SignViewFactory. The login screen does not reuse either Sign presenter.
   */
  private Provider<LoginPresenter<LoginView>> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * ForgotPasswordPresenterImpl bound for ForgotPasswordView. It is wrapped by
   * SignPresenterFactory2.
   */
  private Provider<ForgotPasswordPresenterImpl<ForgotPasswordView>>
      forgotPasswordPresenterImplProvider;

  private Provider<ForgotPasswordPresenter<ForgotPasswordView>> forgotPasswordPresenterProvider;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  /**
   * The concrete ViewDemandPresenter bound for HomeViewDemand, with no Impl class in between.
   */
  private Provider<ViewDemandPresenter<HomeViewDemand>> viewDemandPresenterProvider;

  /**
   * Read only by viewDemandActivityMembersInjector. Its DemandView type parameter is
   * HomeViewDemand.
   */
  private Provider<DemandView<HomeViewDemand>> demandViewProvider;

  private MembersInjector<ViewDemandActivity> viewDemandActivityMembersInjector;

  private Provider<InviteListPresenterImpl<InviteListView>> inviteListPresenterImplProvider;

  /**
   * The cached InviteList presenter, which InviteActivity reads together with the layout manager.
   */
  private Provider<InviteListPresenter<InviteListView>> inviteListPresenterProvider;

  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  /**
   * Concrete InvitePresenter bound for HousingView. None of InviteActivity's bindings read it.
   */
  private Provider<InvitePresenter<HousingView>> invitePresenterProvider;

  /**
   * The HousingPresenter interface view of the InvitePresenter, cached for HousingActivity.
   */
  private Provider<HousingPresenter<HousingView>> housingPresenterProvider;

  private MembersInjector<HousingActivity> housingActivityMembersInjector;

  /**
   * LivePresenterImpl is in the order package alongside OrderPresenterImpl, but the two are
   * separate presenters with separate caches.
   */
  private Provider<LivePresenterImpl<LiveView>> livePresenterImplProvider;

  private Provider<LivePresenter<LiveView>> livePresenterProvider;

  private MembersInjector<LiveActivity> liveActivityMembersInjector;

  /**
   * SearchFragment and MyFragment are fragments, but their presenters are wired in exactly the
   * same way as the activity presenters.
   */
  private Provider<SearchPresenterImpl<SearchView>> searchPresenterImplProvider;

  private Provider<SearchPresenter<SearchView>> searchPresenterProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private Provider<MyPresenterImpl<MyView>> myPresenterImplProvider;

  private Provider<MyPresenter<MyView>> myPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private Provider<MyWalletPresenterImpl<MyWalletView>> myWalletPresenterImplProvider;

  private Provider<MyWalletPresenter<MyWalletView>> myWalletPresenterProvider;

  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private Provider<CheckPresenterImpl<CheckView>> checkPresenterImplProvider;

  private Provider<CheckPresenter<CheckView>> checkPresenterProvider;

  private MembersInjector<CheckActivity> checkActivityMembersInjector;

  private Provider<DiscountPresenterImpl<DiscountView>> discountPresenterImplProvider;

  private Provider<DiscountPresenter<DiscountView>> discountPresenterProvider;

  private MembersInjector<DiscountActivity> discountActivityMembersInjector;

  private Provider<TiXianPresenterImpl<TiXianView>> tiXianPresenterImplProvider;

  private Provider<TiXianPresenter<TiXianView>> tiXianPresenterProvider;

  private MembersInjector<TiXianActivity> tiXianActivityMembersInjector;

  /**
   * Read only by the image loader factory.
   */
  private Provider<Context> contextProvider;

  /**
   * Read only by the complain presenter factory.
   */
  private Provider<id.zelory.compressor.Compressor> compressorProvider;

  private Provider<ComplainPresenterImpl<ComplainView>> complainPresenterImplProvider;

  private Provider<ComplainPresenter<ComplainView>> complainPresenterProvider;

  private MembersInjector<ComplainActivity> complainActivityMembersInjector;

  /**
   * Serves SetLoginPwdActivity in the setpwd package. A separate pair below serves
   * SetLoginPasswdActivity in setlogin.
   */
  private Provider<SetLoginPwdPresenterImpl<SetLoginPwdView>> setLoginPwdPresenterImplProvider;

  private Provider<SetLoginPwdPresenter<SetLoginPwdView>> setLoginPwdPresenterProvider;

  private MembersInjector<SetLoginPwdActivity> setLoginPwdActivityMembersInjector;

  /**
   * Serves SetLoginPasswdActivity. It is distinct from the SetLoginPwd pair just above and has its
   * own presenter and cache.
   */
  private Provider<SetLoginPresenterImpl<SetLoginView>> setLoginPresenterImplProvider;

  private Provider<SetLoginPresenter<SetLoginView>> setLoginPresenterProvider;

  private MembersInjector<SetLoginPasswdActivity> setLoginPasswdActivityMembersInjector;

  /**
   * The interface side is SetPayPwdMvpPresenter over SetPayPwdMvpView, not a name ending in
   * Presenter<...View>.
   */
  private Provider<SetPayPwdPresenterImpl<SetPayPwdMvpView>> setPayPwdPresenterImplProvider;

  private Provider<SetPayPwdMvpPresenter<SetPayPwdMvpView>> setPayPwdPresenterProvider;

  private MembersInjector<SetPayPwdActivity> setPayPwdActivityMembersInjector;

  /**
   * This field and every field declared after it, together with setPayPwdActivityMembersInjector,
   * are assigned in initializeInjectors, not in initialize.
   */
  private Provider<SetPayPasswdAgainPresenterImpl<SetPayPasswdAgainView>>
      setPayPasswdAgainPresenterImplProvider;

  private Provider<SetPayPasswdAgainPresenter<SetPayPasswdAgainView>>
      setPayPasswdAgainPresenterProvider;

  private MembersInjector<SetPayPasswdAgainActivity> setPayPasswdAgainActivityMembersInjector;

  /**
   * Shared by signDialogMembersInjector and signActivityMembersInjector, so this one cached
   * provider has two consumers.
   */
  private Provider<SignPresenter<SignView>> signDialogPresenterProvider;

  private MembersInjector<SignDialog> signDialogMembersInjector;

  private MembersInjector<SignActivity> signActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    // Only Builder.build() reaches this private constructor, and it has already checked both
    // modules. This assertion is evaluated only when the JVM runs with assertions enabled.
    assert builder != null;
    // initialize must run before initializeInjectors. The second method reads
    // setPayPwdPresenterProvider, dataManagerProvider, markerProvider and
    // compositeDisposableProvider, and all of them are assigned only in the first. If the two
    // calls were swapped, the factories created there would be handed null providers.
    initialize(builder);
    initializeInjectors(builder);
  }

  /**
   * Both appComponent and activityModule must be called on the returned builder before build(), or
   * build() throws IllegalStateException.
   */
  public static Builder builder() {
    // Returns a new Builder each time, so module settings never carry over from another builder.
    return new Builder();
  }

  /**
   * Wires every provider in dependency order. Each factory keeps the provider reference it is
   * given at creation, so a statement may only read fields assigned above it. A field read before
   * its own assignment is passed as null, and the failure shows up only when that part of the
   * graph is first used, not when the component is built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The DataManager is not cached here: every get() calls dataModule.getDataManager() again.
    // Whether presenters share one DataManager therefore depends on what that method returns.
    this.dataManagerProvider = new DataModuleProvider(builder.dataModule);

    // markerProvider, compositeDisposableProvider, activityProvider, contextProvider and
    // compressorProvider are not wrapped in DoubleCheck. Each get() asks its factory again
    // instead of reusing an earlier result.
    this.markerProvider = UtilsFactory.create(builder.activityModule);

    // Assigned right after markerProvider because every presenter factory below takes the
    // DataManager, SchedulerProvider and CompositeDisposable providers, in that order.
    this.compositeDisposableProvider =
        ProvideCompositeDisposableFactory.create(builder.activityModule);

    // Every screen below follows this pattern. The Impl provider is not cached: each get() builds
    // a new presenter from the data manager, marker and composite disposable. The no-op members
    // injector means nothing is field-injected into the presenter after construction, so
    // everything it needs must arrive through these constructor arguments.
    this.mainPresenterImplProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenterImpl<MainView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // DoubleCheck caches the first presenter returned and hands out that same instance for the
    // life of this component, creating it lazily and thread-safely. Every MainActivity injected
    // from one DaggerActivityComponent therefore shares one presenter. A fresh presenter per screen requires
    // building a fresh component.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(builder.activityModule, mainPresenterImplProvider));

    // Captures mainPresenterProvider now. If that field were reassigned later, the change would
    // not reach this injector.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    this.homePresenterImplProvider =
        HomePresenterImpl_Factory.create(
            MembersInjectors.<HomePresenterImpl<HomeView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // HomePresenterFactory is the ActivityModule method that turns the HomePresenterImpl into the
    // HomePresenter type. DoubleCheck calls it at most once per component.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(builder.activityModule, homePresenterImplProvider));

    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);

    this.historyPresenterImplProvider =
        HistoryPresenter_Factory.create(
            MembersInjectors.<HistoryPresenterImpl<HistoryView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // Example: on one component, inject(HistoryActivity) and then inject(CategoryActivity). The
    // first get() here runs HistoryPresenterFactory over historyPresenterImplProvider and stores
    // the result. The second get() returns that stored object without calling either factory
    // again.
    this.historyPresenterProvider =
        DoubleCheck.provider(
            HistoryPresenterFactory.create(builder.activityModule, historyPresenterImplProvider));

    // Must stay above layoutManagerProvider, which captures this provider when it is created.
    // activityProvider is read nowhere else in this class.
    this.activityProvider = ProvideActivityFactory.create(builder.activityModule);

    // One LinearLayoutManager is created on first use and then reused. The same instance goes to
    // HistoryActivity, LocationActivity, OrderActivity, InviteActivity and HousingActivity when
    // they are injected from this component.
    this.layoutManagerProvider =
        DoubleCheck.provider(LayoutManagerFactory.create(builder.activityModule, activityProvider));

    // Argument order is the presenter provider first and the layout manager second. The Location,
    // Order, Invite and Housing injectors follow the same order.
    this.historyActivityMembersInjector =
        HistoryActivity_MembersInjector.create(historyPresenterProvider, layoutManagerProvider);

    this.publishPresenterImplProvider =
        PublishPresenterImpl_Factory.create(
            MembersInjectors.<PublishPresenterImpl<PublishView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // DetailPresenterFactory is the module method for the publish screen. Its result, not
    // publishPresenterImplProvider, is what PublishActivity receives.
    this.publishPresenterProvider =
        DoubleCheck.provider(
            DetailPresenterFactory.create(builder.activityModule, publishPresenterImplProvider));

    this.publishActivityMembersInjector = PublishActivity_MembersInjector.create(publishPresenterProvider);

    // Takes the same three inputs and no-op injector as the Impl factories, although the class it
    // produces is the concrete LocationPresenter.
    this.locationPresenterProvider =
        LocationPresenter_Factory.create(
            MembersInjectors.<LocationPresenter<LocationMvpView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // LocationPresenterFactory exposes the concrete presenter as LocationMvpPresenter, the type
    // LocationActivity receives.
    this.locationMvpPresenterProvider =
        DoubleCheck.provider(
            LocationPresenterFactory.create(builder.activityModule, locationPresenterProvider));

    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(locationMvpPresenterProvider, layoutManagerProvider);

    this.profilePresenterImplProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenterImpl<ProfileView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfilePresenterFactory.create(builder.activityModule, profilePresenterImplProvider));

    this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(profilePresenterProvider);

    this.cancelPresenterImplProvider =
        CancelPresenterImpl_Factory.create(
            MembersInjectors.<CancelPresenterImpl<CancelView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // EditPresenterFactory is the module method that serves CancelActivity.
    this.cancelPresenterProvider =
        DoubleCheck.provider(
            EditPresenterFactory.create(builder.activityModule, cancelPresenterImplProvider));

    this.cancelActivityMembersInjector = CancelActivityMembersInjector.create(cancelPresenterProvider);

    this.reviewPresenterImplProvider =
        ReviewPresenter_Factory.create(
            MembersInjectors.<ReviewPresenterImpl<ReviewView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // ProvideReviewPresenterFactory wraps the review Impl. The cached ReviewPresenter is read only
    // by ReviewActivity's injector.
    this.reviewPresenterProvider =
        DoubleCheck.provider(
            ProvideReviewPresenterFactory.create(builder.activityModule, reviewPresenterImplProvider));

    this.reviewActivityMembersInjector = ReviewActivity_MembersInjector.create(reviewPresenterProvider);

    this.settingsPresenterImplProvider =
        SettingsPresenter_Factory.create(
            MembersInjectors.<SettingsPresenterImpl<SettingsView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.settingsPresenterProvider =
        DoubleCheck.provider(
            SettingsPresenterFactory.create(builder.activityModule, settingsPresenterImplProvider));

    this.settingsActivityMembersInjector =
        SettingsActivityMembersInjector.create(settingsPresenterProvider);

    this.changePhonePresenterProvider =
        ChangePhonePresenter_Factory.create(
            MembersInjectors.<ChangePhonePresenter<ChangePhoneView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // ProvideChangePhonePresenterFactory exposes the concrete ChangePhonePresenter as
    // ChangePhoneMvpPresenter.
    this.changePhoneMvpPresenterProvider =
        DoubleCheck.provider(
            ProvideChangePhonePresenterFactory.create(
                builder.activityModule, changePhonePresenterProvider));

    this.changePhoneActivityMembersInjector =
        ChangePhoneActivity_MembersInjector.create(changePhoneMvpPresenterProvider);

    this.feedPresenterImplProvider =
        FeedPresenterImpl_Factory.create(
            MembersInjectors.<FeedPresenterImpl<FeedView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.feedPresenterProvider =
        DoubleCheck.provider(
            FeedPresenterFactory.create(builder.activityModule, feedPresenterImplProvider));

    this.feedActivityMembersInjector = FeedActivityMembersInjector.create(feedPresenterProvider);

    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter<AboutMvpView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // ProvideAboutPresenterFactory exposes the concrete AboutPresenter as AboutMvpPresenter, the
    // type AboutActivity receives through AboutActivityInjector.
    this.aboutMvpPresenterProvider =
        DoubleCheck.provider(
            ProvideAboutPresenterFactory.create(builder.activityModule, aboutPresenterProvider));

    this.aboutActivityMembersInjector = AboutActivityInjector.create(aboutMvpPresenterProvider);

    this.orderPresenterImplProvider =
        OrderPresenter_Factory.create(
            MembersInjectors.<OrderPresenterImpl<OrderView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // OrderPresenterFactory serves OrderActivity. OrderViewFactory, further down, is a different
    // module method that serves LiveActivity.
    this.orderPresenterProvider =
        DoubleCheck.provider(
            OrderPresenterFactory.create(builder.activityModule, orderPresenterImplProvider));

    this.orderActivityMembersInjector =
        OrderActivityMembersInjector.create(orderPresenterProvider, layoutManagerProvider);

    // CategoryActivity reuses historyPresenterProvider and has no provider of its own. It
    // therefore receives the same cached history presenter instance that HistoryActivity gets from
    // this component.
    this.categoryActivityMembersInjector =
        CategoryActivityInjector.create(historyPresenterProvider);

    this.quickLoginPresenterImplProvider =
        QuickLoginPresenter_Factory.create(
            MembersInjectors.<QuickLoginPresenterImpl<QuickLoginView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // This module factory is di2's SignPresenterFactory, like the di2 factories around
    // it. SignPresenterFactory2, used for the forgot-password screen, is a separate class.
    this.quickLoginPresenterProvider =
        DoubleCheck.provider(
            SignPresenterFactory.create(builder.activityModule, quickLoginPresenterImplProvider));

    // QuickLoginActivity reads only this provider, so its single injected presenter is the one
    // cached above.
    this.quickLoginActivityMembersInjector =
        QuickLoginActivity_MembersInjector.create(quickLoginPresenterProvider);

    // The Sign presenter is bound for RegisterView and exposed as RegisterPresenter to
    // RegisterActivity. The field is named after the presenter class, not the screen.
    this.signPresenterProvider =
        com.valtavan.app.customer.ui.sign.SignPresenterFactory.create(
            MembersInjectors.<SignPresenter<RegisterView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // SignDetailPresenterFactory turns the RegisterView-bound Sign presenter into
    // RegisterPresenter. This cache is separate from signDialogPresenterProvider, so
    // RegisterActivity and SignDialog never share an instance.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            SignDetailPresenterFactory.create(builder.activityModule, signPresenterProvider));

    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.loginPresenterImplProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenterImpl<LoginView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // SignViewFactory wraps the login Impl. The login screen does not go through either Sign
    // presenter.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            SignViewFactory.create(builder.activityModule, loginPresenterImplProvider));

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.forgotPasswordPresenterImplProvider =
        ForgotPasswordPresenter_Factory.create(
            MembersInjectors.<ForgotPasswordPresenterImpl<ForgotPasswordView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // SignPresenterFactory2 is the module method used for the forgot-password screen.
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            SignPresenterFactory2.create(
                builder.activityModule, forgotPasswordPresenterImplProvider));

    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(forgotPasswordPresenterProvider);

    this.viewDemandPresenterProvider =
        ViewDemandPresenter_Factory.create(
            MembersInjectors.<ViewDemandPresenter<HomeViewDemand>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // Despite its type name, demandViewProvider holds the presenter given to ViewDemandActivity;
    // it wraps ViewDemandPresenter.
    this.demandViewProvider =
        DoubleCheck.provider(
            ProvideHomeViewFactory.create(builder.activityModule, viewDemandPresenterProvider));

    // ViewDemandMembersInjector reads only demandViewProvider.
    this.viewDemandActivityMembersInjector = ViewDemandMembersInjector.create(demandViewProvider);

    this.inviteListPresenterImplProvider =
        InviteListPresenterImpl_Factory.create(
            MembersInjectors.<InviteListPresenterImpl<InviteListView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // HomeScreenFactory is the module method for the InviteList presenter.
    this.inviteListPresenterProvider =
        DoubleCheck.provider(
            HomeScreenFactory.create(builder.activityModule, inviteListPresenterImplProvider));

    this.inviteActivityMembersInjector =
        InviteActivity_MembersInjector.create(inviteListPresenterProvider, layoutManagerProvider);

    // InvitePresenter is bound for HousingView and feeds HousingActivity. InviteActivity instead
    // receives the InviteList presenter wired just above.
    this.invitePresenterProvider =
        InvitePresenter_Factory.create(
            MembersInjectors.<InvitePresenter<HousingView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // HomeViewFactory, a different module method from HomeScreenFactory above, turns the
    // InvitePresenter into HousingPresenter.
    this.housingPresenterProvider =
        DoubleCheck.provider(
            HomeViewFactory.create(builder.activityModule, invitePresenterProvider));

    this.housingActivityMembersInjector =
        HousingActivity_MembersInjector.create(housingPresenterProvider, layoutManagerProvider);

    this.livePresenterImplProvider =
        LivePresenter_Factory.create(
            MembersInjectors.<LivePresenterImpl<LiveView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // OrderViewFactory is the module method for LiveActivity's presenter. It is separate from
    // OrderPresenterFactory.
    this.livePresenterProvider =
        DoubleCheck.provider(
            OrderViewFactory.create(builder.activityModule, livePresenterImplProvider));

    this.liveActivityMembersInjector = LiveActivityMembersInjector.create(livePresenterProvider);

    this.searchPresenterImplProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenterImpl<SearchView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // HomeSearchPresenterFactory converts the SearchPresenterImpl for SearchFragment, and the
    // result is cached like the activity presenters.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            HomeSearchPresenterFactory.create(builder.activityModule, searchPresenterImplProvider));

    this.searchFragmentMembersInjector = SearchFragmentMembersInjector.create(searchPresenterProvider);

    this.myPresenterImplProvider =
        MyPresenter_Factory.create(
            MembersInjectors.<MyPresenterImpl<MyView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // MyPresenterFactory converts the MyPresenterImpl for MyFragment, and the result is cached
    // like the activity presenters.
    this.myPresenterProvider =
        DoubleCheck.provider(
            MyPresenterFactory.create(builder.activityModule, myPresenterImplProvider));

    this.myFragmentMembersInjector = MyFragmentMembersInjector.create(myPresenterProvider);

    this.myWalletPresenterImplProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenterImpl<MyWalletView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.myWalletPresenterProvider =
        DoubleCheck.provider(
            MyWalletPresenterFactory.create(
                builder.activityModule, myWalletPresenterImplProvider));

    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);

    this.checkPresenterImplProvider =
        CheckPresenter_Factory.create(
            MembersInjectors.<CheckPresenterImpl<CheckView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.checkPresenterProvider =
        DoubleCheck.provider(
            ProvideCheckPresenterFactory.create(builder.activityModule, checkPresenterImplProvider));

    this.checkActivityMembersInjector = CheckActivityMembersInjector.create(checkPresenterProvider);

    this.discountPresenterImplProvider =
        DiscountPresenter_Factory.create(
            MembersInjectors.<DiscountPresenterImpl<DiscountView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.discountPresenterProvider =
        DoubleCheck.provider(
            DiscountPresenterFactory.create(
                builder.activityModule, discountPresenterImplProvider));

    this.discountActivityMembersInjector =
        DiscountActivity_MembersInjector.create(discountPresenterProvider);

    // TiXianPresenterImplFactory builds the presenter. TixianPresenterFactory, spelled
    // differently, is the module method that wraps it.
    this.tiXianPresenterImplProvider =
        TiXianPresenterImplFactory.create(
            MembersInjectors.<TiXianPresenterImpl<TiXianView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.tiXianPresenterProvider =
        DoubleCheck.provider(
            TixianPresenterFactory.create(builder.activityModule, tiXianPresenterImplProvider));

    this.tiXianActivityMembersInjector = TiXianActivityMembersInjector.create(tiXianPresenterProvider);

    // contextProvider and compressorProvider are created here, just before the complain
    // presenter, which is their only consumer in this class. Both must remain above it.
    this.contextProvider = ContextFactory.create(builder.activityModule);

    // The Compressor is built from the activity module and contextProvider. It reaches
    // ComplainPresenterImpl as the fifth constructor argument.
    this.compressorProvider =
        ProvideImageLoaderFactory.create(builder.activityModule, contextProvider);

    // The only presenter factory that takes a fifth argument, the Compressor. Its argument order
    // differs from the other screens.
    this.complainPresenterImplProvider =
        ComplainPresenter_Factory.create(
            MembersInjectors.<ComplainPresenterImpl<ComplainView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider,
            compressorProvider);

    this.complainPresenterProvider =
        DoubleCheck.provider(
            ProvideComplainPresenterFactory.create(
                builder.activityModule, complainPresenterImplProvider));

    this.complainActivityMembersInjector =
        ComplainActivity_MembersInjector.create(complainPresenterProvider);

    // Built by the SetLoginPwdPresenterFactory in the setpwd package. The module method that wraps
    // it is SetPwdPresenterFactory.
    this.setLoginPwdPresenterImplProvider =
        SetLoginPwdPresenterFactory.create(
            MembersInjectors.<SetLoginPwdPresenterImpl<SetLoginPwdView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.setLoginPwdPresenterProvider =
        DoubleCheck.provider(
            SetPwdPresenterFactory.create(
                builder.activityModule, setLoginPwdPresenterImplProvider));

    this.setLoginPwdActivityMembersInjector =
        SetLoginPwdActivityMembersInjector.create(setLoginPwdPresenterProvider);

    // The setlogin screen is separate from setpwd above; each has its own Impl, module method and
    // cache.
    this.setLoginPresenterImplProvider =
        SetLoginPresenterImpl_Factory.create(
            MembersInjectors.<SetLoginPresenterImpl<SetLoginView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    this.setLoginPresenterProvider =
        DoubleCheck.provider(
            SetLoginPresenterFactory.create(builder.activityModule, setLoginPresenterImplProvider));

    this.setLoginPasswdActivityMembersInjector =
        SetLoginPasswdActivity_MembersInjector.create(setLoginPresenterProvider);

    this.setPayPwdPresenterImplProvider =
        SetPayPwdPresenter_Factory.create(
            MembersInjectors.<SetPayPwdPresenterImpl<SetPayPwdMvpView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // Last assignment in initialize. initializeInjectors reads this field first thing, so it has
    // to stay in initialize or move together with its reader.
    this.setPayPwdPresenterProvider =
        DoubleCheck.provider(
            SetPayPwdPresenterFactory.create(
                builder.activityModule, setPayPwdPresenterImplProvider));
  }

  /**
   * Finishes the wiring started in initialize and depends on the fields assigned there, including
   * setPayPwdPresenterProvider. Any new binding that reads a field must come after that field's
   * assignment, whichever of the two methods it sits in.
   */
  @SuppressWarnings("unchecked")
  private void initializeInjectors(final Builder builder) {
    this.setPayPwdActivityMembersInjector =
        SetPayPwdActivity_MembersInjector.create(setPayPwdPresenterProvider);

    this.setPayPasswdAgainPresenterImplProvider =
        SetPayPasswdAgainPresenter_Factory.create(
            MembersInjectors.<SetPayPasswdAgainPresenterImpl<SetPayPasswdAgainView>>noOp(),
            dataManagerProvider,
            markerProvider,
            compositeDisposableProvider);

    // SetPayPassPresenterFactory exposes the Impl as SetPayPasswdAgainPresenter. This screen's
    // cache is separate from SetPayPwdActivity's, so the two screens never share a presenter.
    this.setPayPasswdAgainPresenterProvider =
        DoubleCheck.provider(
            SetPayPassPresenterFactory.create(
                builder.activityModule, setPayPasswdAgainPresenterImplProvider));

    this.setPayPasswdAgainActivityMembersInjector =
        SetPayPasswdAgainActivity_MembersInjector.create(setPayPasswdAgainPresenterProvider);

    // SignDialog takes the Sign presenter itself, bound for SignView; no module method wraps it.
    this.signDialogPresenterProvider =
        DoubleCheck.provider(
            com.valtavan.app.customer.ui.sign.SignPresenterFactory.create(
                MembersInjectors.<SignPresenter<SignView>>noOp(),
                dataManagerProvider,
                markerProvider,
                compositeDisposableProvider));

    // SignDialog's injector and SignActivity's injector below both read this same cached provider,
    // so a dialog and an activity injected from one component share one Sign presenter.
    this.signDialogMembersInjector = SignDialog_MembersInjector.create(signDialogPresenterProvider);

    this.signActivityMembersInjector = SignActivity_MembersInjector.create(signDialogPresenterProvider);
  }

  /**
   * Sets the injected fields of the given screen from the providers wired above. Calling it twice,
   * or on two LoginActivity instances, hands over the same cached presenter each time.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Receives the RegisterPresenter cached in registerPresenterProvider, which wraps the Sign
    // presenter bound for RegisterView.
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuickLoginActivity activity) {
    // Receives the presenter that di2's SignPresenterFactory produced from the QuickLogin Impl,
    // cached once per component.
    quickLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    // Receives the forgot-password presenter wrapped by SignPresenterFactory2.
    forgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // Receives the cached MainPresenter. The first MainActivity injected from this component can
    // trigger its creation.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    // Receives the cached HomePresenter produced by HomePresenterFactory.
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoryActivity activity) {
    // Receives both the cached history presenter and the shared layout manager.
    historyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishActivity activity) {
    // Receives the PublishPresenter produced by DetailPresenterFactory.
    publishActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LocationActivity activity) {
    // Receives LocationMvpPresenter plus the shared LinearLayoutManager.
    locationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    // Receives the cached ProfilePresenter; every ProfileActivity injected from this component
    // gets the same one.
    profileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CancelActivity activity) {
    // Receives the CancelPresenter produced by EditPresenterFactory.
    cancelActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReviewActivity activity) {
    // Receives the ReviewPresenter cached by DoubleCheck around ProvideReviewPresenterFactory.
    reviewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    // Receives the cached SettingsPresenter; every SettingsActivity injected from this component
    // gets the same one.
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    // Receives ChangePhoneMvpPresenter, which wraps the concrete ChangePhonePresenter.
    changePhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedActivity activity) {
    // Receives the cached FeedPresenter produced by FeedPresenterFactory.
    feedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutActivity activity) {
    // Goes through AboutActivityInjector and receives AboutMvpPresenter.
    aboutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    // Receives OrderPresenter and the shared layout manager.
    orderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No presenter of its own is built for this screen, so injecting it never creates a new
   * presenter after HistoryActivity has been injected.
   */
  @Override
  public void inject(CategoryActivity activity) {
    // Receives the same history presenter instance as HistoryActivity.
    categoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ViewDemandActivity activity) {
    // Receives the DemandView-typed provider's result, which holds the ViewDemandPresenter.
    viewDemandActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InviteActivity activity) {
    // Receives the InviteList presenter and the shared layout manager, not InvitePresenter.
    inviteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HousingActivity activity) {
    // Receives HousingPresenter, which wraps InvitePresenter, and the shared layout manager.
    housingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LiveActivity activity) {
    // Receives the LivePresenter produced by OrderViewFactory.
    liveActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragments are injected from the same component as activities. Two SearchFragment instances
   * injected here receive the same search presenter.
   */
  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    // Every MyFragment injected from this component receives the one cached my presenter.
    myFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyWalletActivity activity) {
    // Receives the cached MyWalletPresenter produced by MyWalletPresenterFactory.
    myWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CheckActivity activity) {
    // Receives the cached CheckPresenter produced by ProvideCheckPresenterFactory.
    checkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DiscountActivity activity) {
    // Receives the cached DiscountPresenter produced by DiscountPresenterFactory.
    discountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TiXianActivity activity) {
    // Receives the TiXianPresenter produced by TixianPresenterFactory.
    tiXianActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ComplainActivity activity) {
    // Injection here is the first point that can trigger the complain presenter's creation, which
    // also reaches the Compressor and context providers.
    complainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetLoginPwdActivity activity) {
    // Receives the SetLoginPwdPresenter from the setpwd wiring, not the setlogin one.
    setLoginPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetLoginPasswdActivity activity) {
    // Receives SetLoginPresenter, which is distinct from the presenter SetLoginPwdActivity
    // receives.
    setLoginPasswdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetPayPwdActivity activity) {
    // Uses setPayPwdPresenterProvider, which is assigned at the end of initialize and read again
    // in initializeInjectors.
    setPayPwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SetPayPasswdActivity has no bindings in this component. The no-op injector leaves every field
   * of the activity as it was, so anything that screen needs has to be obtained another way.
   */
  @Override
  public void inject(SetPayPasswdActivity activity) {
    MembersInjectors.<SetPayPasswdActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(SignDialog dialog) {
    // Receives the SignView-bound Sign presenter, the same instance SignActivity gets from this
    // component.
    signDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SignActivity activity) {
    // Shares signDialogPresenterProvider with SignDialog, so the activity and the dialog hold one
    // presenter.
    signActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetPayPasswdAgainActivity activity) {
    // Its provider and injector are assigned only in initializeInjectors, so this works only after
    // the constructor has run both methods.
    setPayPasswdAgainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both modules are required. build() fails fast here, so a missing module does not surface later
   * as a null inside a provider.
   */
  public static final class Builder {
    /**
     * Typed AppComponent. It is read only by DataModuleProvider, which calls getDataManager on it.
     */
    private AppComponent dataModule;

    private ActivityModule activityModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    public ActivityComponent build() {
      // activityModule is checked first, so when neither module was set the exception names
      // ActivityModule.
      if (activityModule == null) {
        // getCanonicalName puts the module's fully qualified class name in the message.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call to build() creates a new component with its own DoubleCheck caches. Presenters
      // and the layout manager are therefore never shared between components, even when both are
      // built from the same builder and modules.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException. A second call replaces the earlier
     * value.
     */
    public Builder appComponent(AppComponent dataModule) {
      this.dataModule = checkNotNull(dataModule);
      // Returning this lets calls chain, for example
      // builder().appComponent(app).activityModule(module).build().
      return this;
    }

    /**
     * Sets the activityModule field that build() checks and every module factory reads.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull returns its argument, so the check and the assignment share one statement.
      this.activityModule = checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getDataManager() to a Provider. It keeps no state besides the component
   * reference, so each get() is a new call.
   */
  private static class DataModuleProvider implements Factory<DataManager> {
    /**
     * Cannot be null here, because build() refuses to construct the component without it.
     */
    private final AppComponent dataModule;

    DataModuleProvider(AppComponent dataModule) {
      this.dataModule = dataModule;
    }

    @Override
    public DataManager get() {
      // A null from getDataManager() raises a NullPointerException with this message. This happens
      // only when a provider asks for the DataManager, not inside build(), so a misconfigured
      // AppComponent passes build() and fails on first use.
      return checkNotNull(
          dataModule.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
