/*
 * Assembles the app's dependency graph as a tree of components. Builder makes one root component,
 * SingletonCImpl, which holds the shared network and repository objects. Builders hanging off each
 * component create the children: retained activity, activity, fragment, view, service and view
 * model. Each child keeps references to its ancestors, so a provider deep in the tree can read the
 * root's providers directly. Root-level objects are built lazily by a switch-on-id provider
 * wrapped in DoubleCheck, so the first get() creates an object and later calls reuse it. View
 * models get no such cache and are built fresh on each request, then reached by Android code
 * through a name-keyed provider map and a matching key set.
 */
package com.velrarix.ihelmetmarketing;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.velrarix.core_data.di.DispatchersModule;
import com.velrarix.core_data.di.NetworkModule;
import com.velrarix.feature_home.coupon.MyCouponActivity;
import com.velrarix.feature_home.coupon.MyCouponViewModel;
import com.velrarix.feature_home.coupon.MyCouponViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.evaluation.EditEvaluationActivity;
import com.velrarix.feature_home.evaluation.EvaluationCenterActivity;
import com.velrarix.feature_home.evaluation.EvaluationCenterViewModel;
import com.velrarix.feature_home.evaluation.EvaluationCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.evaluation.EvaluationDetailActivity;
import com.velrarix.feature_home.evaluation.EvaluationResultActivity;
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel;
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.evaluation.viewModel.EvaluationViewModel;
import com.velrarix.feature_home.evaluation.viewModel.EvaluationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchActivity;
import com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchResultActivity;
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaActivity;
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity;
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetail2024Activity;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.integral.AwardConfirmOrderActivity;
import com.velrarix.feature_home.integral.ExchangeRecordActivity;
import com.velrarix.feature_home.integral.IntegralConfirmOrderActivity;
import com.velrarix.feature_home.integral.IntegralProductDetailActivity;
import com.velrarix.feature_home.integral.IntegralProductsActivity;
import com.velrarix.feature_home.integral.IntegralRecordActivity;
import com.velrarix.feature_home.integral.MyIntegralActivity;
import com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel;
import com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel;
import com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.integral.viewModel.IntegralRecordViewModel;
import com.velrarix.feature_home.integral.viewModel.IntegralRecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel;
import com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.main.CartViewModel;
import com.velrarix.feature_home.main.CartViewModel_Factory;
import com.velrarix.feature_home.main.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.main.CartViewModel_MembersInjector;
import com.velrarix.feature_home.main.DeviceViewModel;
import com.velrarix.feature_home.main.DeviceViewModel_Factory;
import com.velrarix.feature_home.main.DeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.main.DeviceViewModel_MembersInjector;
import com.velrarix.feature_home.main.HomeViewModel;
import com.velrarix.feature_home.main.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.main.MeViewModel;
import com.velrarix.feature_home.main.MeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.main.MyCartActivity;
import com.velrarix.feature_home.main.MyCartViewModel;
import com.velrarix.feature_home.main.MyCartViewModel_Factory;
import com.velrarix.feature_home.main.MyCartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.main.MyCartViewModel_MembersInjector;
import com.velrarix.feature_home.message.MyMessageActivity;
import com.velrarix.feature_home.message.viewModel.MyMessageViewModel;
import com.velrarix.feature_home.message.viewModel.MyMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.my.MemberLevelActivity;
import com.velrarix.feature_home.my.MyCollectionActivity;
import com.velrarix.feature_home.my.MyCollectionViewModel;
import com.velrarix.feature_home.my.MyCollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.network.HomeRepository;
import com.velrarix.feature_home.notify.BaseNotifyActivity;
import com.velrarix.feature_home.notify.NotifyInteractiveActivity;
import com.velrarix.feature_home.notify.NotifyPromotionsActivity;
import com.velrarix.feature_home.order.BaseMyOrderDetailActivity;
import com.velrarix.feature_home.order.ConfirmOrderActivity;
import com.velrarix.feature_home.order.MyOrderActivity;
import com.velrarix.feature_home.order.OrderAfterSaleDetailActivity;
import com.velrarix.feature_home.order.OrderAfterSalesActivity;
import com.velrarix.feature_home.order.OrderApplyAfterSalesActivity;
import com.velrarix.feature_home.order.OrderApplyInvoicesActivity;
import com.velrarix.feature_home.order.OrderInvoicingScheduleActivity;
import com.velrarix.feature_home.order.OrderPayActivity;
import com.velrarix.feature_home.order.OrderRefundApplyActivity;
import com.velrarix.feature_home.order.OrderRefundScheduleActivity;
import com.velrarix.feature_home.order.OrderTrackingActivity;
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel;
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel;
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel_Factory;
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel_MembersInjector;
import com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel;
import com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel;
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.MyOrderViewModel;
import com.velrarix.feature_home.order.viewModel.MyOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel;
import com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel;
import com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel;
import com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.OrderPayViewModel;
import com.velrarix.feature_home.order.viewModel.OrderPayViewModel_Factory;
import com.velrarix.feature_home.order.viewModel.OrderPayViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.OrderPayViewModel_MembersInjector;
import com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel;
import com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel;
import com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.presell.PreSellConfirmOrderActivity;
import com.velrarix.feature_home.product.AskEveryoneActivity;
import com.velrarix.feature_home.product.AskEveryoneDetailActivity;
import com.velrarix.feature_home.product.BaseProductDetailActivity;
import com.velrarix.feature_home.product.BuyShowActivity;
import com.velrarix.feature_home.product.GroupBookingSucActivity;
import com.velrarix.feature_home.product.BuyShowDetailActivity;
import com.velrarix.feature_home.product.ProductEvaluationActivity;
import com.velrarix.feature_home.product.SearchProductActivity;
import com.velrarix.feature_home.product.SearchProductResultActivity;
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel;
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel_Factory;
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel_MembersInjector;
import com.velrarix.feature_home.product.viewModel.BuyShowViewModel;
import com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel;
import com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel_Factory;
import com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel_MembersInjector;
import com.velrarix.feature_home.product.viewModel.BuyShowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel;
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel_Factory;
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel_MembersInjector;
import com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel;
import com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.viewModel.SearchProductViewModel;
import com.velrarix.feature_home.product.viewModel.SearchProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.seckill.SecKillActivity;
import com.velrarix.feature_home.seckill.SeckillViewModel;
import com.velrarix.feature_home.seckill.SeckillViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.groupbooking.GroupBookingActivity;
import com.velrarix.feature_home.groupbooking.GroupBookingViewModel;
import com.velrarix.feature_home.groupbooking.GroupBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.TabProductsActivity;
import com.velrarix.feature_home.product.promotion.PromotionActivity;
import com.velrarix.feature_home.integral.IntegralCenterActivity;
import com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel;
import com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.promotion.PromotionViewModel;
import com.velrarix.feature_home.main.OneStopViewModel;
import com.velrarix.feature_home.main.OneStopViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.promotion.PromotionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.product.viewModel.TabProductViewModel;
import com.velrarix.feature_home.product.viewModel.TabProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity;
import com.velrarix.feature_home.shippingAddress.ShippingEditActivity;
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel;
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel;
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.login.ForgetPasswordActivity;
import com.velrarix.feature_user.login.Login2Activity;
import com.velrarix.feature_user.login.LoginActivity;
import com.velrarix.feature_user.login.LoginCodeActivity;
import com.velrarix.feature_user.login.LoginPasswordActivity;
import com.velrarix.feature_user.login.LoginPrivacyActivity;
import com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel;
import com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.login.viewModel.LoginViewModel;
import com.velrarix.feature_user.login.viewModel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.network.UserNetwork;
import com.velrarix.feature_user.repository.UserRepository;
import com.velrarix.feature_user.setting.AboutActivity;
import com.velrarix.feature_user.setting.AccountSecurityActivity;
import com.velrarix.feature_user.setting.ChangePasswordActivity;
import com.velrarix.feature_user.setting.ChangePhoneActivity;
import com.velrarix.feature_user.setting.FeedBackActivity;
import com.velrarix.feature_user.setting.HelpCenterActivity;
import com.velrarix.feature_user.setting.InvoiceCenterActivity;
import com.velrarix.feature_user.setting.InvoiceUpdateActivity;
import com.velrarix.feature_user.setting.SettingActivity;
import com.velrarix.feature_user.setting.SolutionActivity;
import com.velrarix.feature_user.setting.UserInfoActivity;
import com.velrarix.feature_user.setting.UserManualActivity;
import com.velrarix.feature_user.setting.viewModel.AccountSecurityViewModel;
import com.velrarix.feature_user.setting.viewModel.AccountSecurityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.setting.viewModel.ChangePhoneViewModel;
import com.velrarix.feature_user.setting.viewModel.ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel;
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel;
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.setting.viewModel.InvoiceViewModel;
import com.velrarix.feature_user.setting.viewModel.InvoiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_user.setting.viewModel.UserInfoViewModel;
import com.velrarix.feature_user.setting.viewModel.UserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_work.devices.base.effect.EffectRepository;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule_AlopeciaCombRepositoryFactory;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule_AlopeciaHelmetRepositoryFactory;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule_ApplicatorRepositoryFactory;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule_DefaultRepositoryFactory;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule_WhiteCombRepositoryFactory;
import com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel;
import com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velrarix.feature_work.di.DeviceModule;
import com.velrarix.feature_work.network.WorkNetwork;
import com.velrarix.feature_work.network.WorkNetworkApi;
import com.velrarix.feature_work.network.WorkNetworkModel;
import com.velrarix.feature_work.network.WorkNetworkModel_CreateNetworkFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Outer holder for the static builder() and every component implementation, all as nested classes.
 * The class-level suppression covers the raw Provider casts in getHiltViewModelMap and the
 * unchecked (T) casts in each SwitchingProvider.get.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyApplication_HiltComponents_SingletonC {
  // Private, so the only way in is builder(); code here never creates an instance of this outer
  // class.
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder with all fields null. Two builders built separately give two
  // independent roots, each with its own singleton caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the three modules the root component keeps. Only applicationContextModule must be
  // supplied; build() fills the other two with default instances when they are still null.
  public static final class Builder {
    /**
     * Required input. build() throws while this is null, and once built the root keeps it for its
     * whole lifetime.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. It backs the five EffectRepository accessors on SingletonCImpl; if it is never
     * set, build() constructs one with the no-argument constructor.
     */
    private EffectRepositoryModule effectRepositoryModule;

    /**
     * Optional. The WorkNetworkApi provider reads it the first time it runs; if it is left unset,
     * build() substitutes a new WorkNetworkModel.
     */
    private WorkNetworkModel workNetworkModel;

    /**
     * Private, so callers must start from the static builder() method.
     */
    private Builder() {
    }

    /**
     * checkNotNull throws at once on a null argument, so the failure points at this call rather
     * than at build(). Calling the setter twice keeps the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * This setter and the other deprecated ones below reject null and return this builder so calls
     * can chain. They keep the argument in no field, so what build() produces is the same whether
     * or not they were called.
     */
    @Deprecated
    public Builder deviceModule(DeviceModule deviceModule) {
      Preconditions.checkNotNull(deviceModule);
      return this;
    }

    @Deprecated
    public Builder dispatchersModule(DispatchersModule dispatchersModule) {
      Preconditions.checkNotNull(dispatchersModule);
      return this;
    }

    /**
     * A module passed here replaces the default that build() would otherwise create. A null
     * argument throws here, before build().
     */
    public Builder effectRepositoryModule(EffectRepositoryModule effectRepositoryModule) {
      this.effectRepositoryModule = Preconditions.checkNotNull(effectRepositoryModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Lets a caller supply its own WorkNetworkModel, which then backs the single WorkNetworkApi
     * instance of the resulting root.
     */
    public Builder workNetworkModel(WorkNetworkModel workNetworkModel) {
      this.workNetworkModel = Preconditions.checkNotNull(workNetworkModel);
      return this;
    }

    /**
     * The required-module check runs first, so a missing applicationContextModule throws
     * IllegalStateException before any default module is made. Each call returns a new
     * SingletonCImpl. Calling build() twice on one builder gives two roots that share module
     * objects but keep separate DoubleCheck caches, so each root builds its own WorkNetwork,
     * UserNetwork and HomeRepository.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default is written back into the builder field, so a second build() on the same
      // builder reuses that module instance instead of making another.
      if (effectRepositoryModule == null) {
        this.effectRepositoryModule = new EffectRepositoryModule();
      }
      if (workNetworkModel == null) {
        this.workNetworkModel = new WorkNetworkModel();
      }
      // Argument order follows the SingletonCImpl constructor: context module, then effect module,
      // then network module.
      return new SingletonCImpl(applicationContextModule, effectRepositoryModule, workNetworkModel);
    }
  }

  // Creates the retained-activity child. It needs only the root, because the root is that
  // component's direct parent.
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Private and reachable only through SingletonCImpl.retainedComponentBuilder, which passes the
     * owning root in.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each call returns a new ActivityRetainedCImpl with its own lifecycle cache. Calling build()
     * twice therefore gives two unrelated retained components.
     */
    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Builds one ActivityCImpl per Activity. The retained component is passed through so the
  // activity's view model factory can create view-model components under it.
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by activity(). It stays null until then, and build() refuses to run while it is null.
     */
    private Activity activity;

    /**
     * Both parent references are fixed at construction. Only
     * ActivityRetainedCImpl.activityComponentBuilder creates this builder, so they always name the
     * retained component and its root.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity fails here with a NullPointerException; build() adds a second check for
      // the case where activity() was never called at all.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when activity() was skipped. That makes the
      // required order: activity(...) first, then build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a FragmentCImpl and carries all three ancestors, so fragment code can reach root,
  // retained and activity bindings without walking up a chain.
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required before build(); a null value is rejected in fragment() and an unset one in build().
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Returns this builder typed as FragmentCBuilder so the call can chain straight into build().
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Same two-stage check as the activity builder: the setter rejects null, and this line
      // rejects a builder whose setter was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a view that sits inside a fragment. It carries four ancestors, one
  // more than ViewCBuilder, because the fragment component lies between the activity and the view.
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required. build() throws IllegalStateException naming View while it is null.
     */
    private View view;

    /**
     * Created only by FragmentCImpl.viewWithFragmentComponentBuilder, which passes itself as the
     * fragment ancestor.
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // A view builder used without view(...) fails here rather than producing a component with no
      // view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a view owned directly by an activity, with no fragment in its
  // ancestor chain.
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input; the same null rules apply as in the fragment-view builder.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Each build() makes a new ViewCImpl, so two views get two components even under the same
     * activity.
     */
    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one ViewModelCImpl per request. Its parent is the retained component, not an activity
  // component, so nothing from ActivityCImpl is reachable from a view model built here.
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The only required input; build() throws IllegalStateException naming SavedStateHandle while
     * it is null.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Created by ActivityCImpl both for the view model factory and for
     * getViewModelComponentBuilder. Each creation gives a fresh builder with no handle set.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    /**
     * Returns a new ViewModelCImpl every time. Its providers are therefore separate from those of
     * any earlier view-model component, though all of them read the same root.
     */
    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builds the service component, whose parent is the root component directly, skipping every
  // activity level.
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required; build() fails with IllegalStateException naming Service if service() was never
     * called.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // A null Service is rejected earlier in service(); this line covers a builder used without
      // that call.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service-level component. It stores only the root reference and declares no methods of its own.
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component, one instance per Builder.build() call. It owns the singleton providers that
  // every child reaches through its singletonCImpl field, and it answers the app-wide accessor
  // methods directly.
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Read by SwitchingProvider case 0, once, when the first WorkNetworkApi is requested.
     */
    private final WorkNetworkModel workNetworkModel;

    /**
     * Passed to each EffectRepository factory call. Those calls are not cached here, so the module
     * is consulted on every accessor call.
     */
    private final EffectRepositoryModule effectRepositoryModule;

    /**
     * Kept for the lifetime of the root. No method shown in this class reads it after
     * construction.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder, so all of them point
     * back at this exact root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The four provider fields are assigned in initialize(), which the constructor calls before
     * returning. They are non-null before any accessor or child component can use them.
     */
    private Provider<WorkNetworkApi> createNetworkProvider;

    /**
     * Shared, once built, by every caller of workNetwork() on this root.
     */
    private Provider<WorkNetwork> workNetworkProvider;

    /**
     * Read by the ViewModelCImpl providers that take a UserNetwork and by each userRepository()
     * call. All of them see the one cached instance.
     */
    private Provider<UserNetwork> userNetworkProvider;

    /**
     * Read by nearly every view model case in ViewModelCImpl. All of them receive the same cached
     * HomeRepository from this root.
     */
    private Provider<HomeRepository> homeRepositoryProvider;

    /**
     * Module fields are assigned before initialize() runs. Nothing is built during construction,
     * because initialize only wraps providers and the objects appear on the first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        EffectRepositoryModule effectRepositoryModuleParam,
        WorkNetworkModel workNetworkModelParam) {
      this.workNetworkModel = workNetworkModelParam;
      this.effectRepositoryModule = effectRepositoryModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam, effectRepositoryModuleParam, workNetworkModelParam);

    }

    /**
     * The module parameters are unused inside this method. Each provider instead reaches the
     * stored fields through singletonCImpl when its get() finally runs.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final EffectRepositoryModule effectRepositoryModuleParam,
        final WorkNetworkModel workNetworkModelParam) {
      // DoubleCheck makes the first get() run SwitchingProvider case 0 and keep the result; later
      // calls, from any thread, return that same WorkNetworkApi. The id passed here must equal the
      // case label, or get() throws AssertionError.
      this.createNetworkProvider = DoubleCheck.provider(new SwitchingProvider<WorkNetworkApi>(singletonCImpl, 0));
      // Example: the first workNetwork() call runs case 1 and builds a WorkNetwork; a second call
      // on the same root returns the identical object without running case 1 again.
      this.workNetworkProvider = DoubleCheck.provider(new SwitchingProvider<WorkNetwork>(singletonCImpl, 1));
      // One UserNetwork per root, created on first use. The user-side view models and every
      // UserRepository wrap this single instance.
      this.userNetworkProvider = DoubleCheck.provider(new SwitchingProvider<UserNetwork>(singletonCImpl, 2));
      // One HomeRepository per root. Because view models are not cached, many view models over
      // time end up holding this one repository.
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 3));
    }

    /**
     * Nothing is injected into the application object; the method returns without touching its
     * argument.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    @Override
    public WorkNetworkApi workNetworkApi() {
      // Served from the DoubleCheck provider, so every call on this root returns the same
      // WorkNetworkApi.
      return createNetworkProvider.get();
    }

    /**
     * Unlike workNetworkApi(), the five EffectRepository accessors use no provider field. Each
     * call goes straight to the module's factory method, so whether callers share an instance
     * depends on the module method, not on this class.
     */
    @Override
    public EffectRepository effectRepository() {
      return EffectRepositoryModule_DefaultRepositoryFactory.defaultRepository(effectRepositoryModule);
    }

    /**
     * Same module with a different factory method. All five accessors return the declared type
     * EffectRepository, so a caller picks the variant by which accessor it calls, not by type.
     */
    @Override
    public EffectRepository whiteCombRepository() {
      return EffectRepositoryModule_WhiteCombRepositoryFactory.whiteCombRepository(effectRepositoryModule);
    }

    /**
     * Like the accessor above, this one calls the module on each use and keeps no result here.
     */
    @Override
    public EffectRepository alopeciaCombRepository() {
      return EffectRepositoryModule_AlopeciaCombRepositoryFactory.alopeciaCombRepository(effectRepositoryModule);
    }

    @Override
    public EffectRepository alopeciaHelmetRepository() {
      return EffectRepositoryModule_AlopeciaHelmetRepositoryFactory.alopeciaHelmetRepository(effectRepositoryModule);
    }

    /**
     * The last of the five variants. Adding a variant means another accessor here calling the
     * matching module factory.
     */
    @Override
    public EffectRepository applicatorRepository() {
      return EffectRepositoryModule_ApplicatorRepositoryFactory.applicatorRepository(effectRepositoryModule);
    }

    @Override
    public WorkNetwork workNetwork() {
      // Cached through DoubleCheck like workNetworkApi(); case 1 runs at most once per root.
      return workNetworkProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No module contributes to this set, so an empty immutable set is returned on every call.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call makes a new builder and, after build(), a new retained component. This method
     * caches nothing, so one retained component per activity lifetime depends on the caller
     * reusing it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Fresh builder per call. Each service component built from it gets the same root, and with
      // it the same singletons.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves every root-level binding. Each instance stores an integer id and
     * get() switches on it. The instances cache nothing themselves; the caching comes from the
     * DoubleCheck wrapper that initialize() puts around each one.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Chooses the branch in get(). It is fixed at construction and must equal one of the case
       * labels below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on every call. The unchecked cast to T relies on the id matching the
       * field's type: for example, id 1 sits in Provider<WorkNetwork> and its case returns a
       * WorkNetwork. Swapping ids between fields would compile and then fail with
       * ClassCastException where the value is used.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.velrarix.feature_work.network.WorkNetworkApi 
          // Delegates to the module's createNetwork method through its factory, using the module
          // the root stored at construction, either a caller-supplied one or the default.
          return (T) WorkNetworkModel_CreateNetworkFactory.createNetwork(singletonCImpl.workNetworkModel);

          case 1: // com.velrarix.feature_work.network.WorkNetwork 
          // Plain constructor with no dependencies; DoubleCheck keeps it to one instance per root.
          return (T) new WorkNetwork();

          case 2: // com.velrarix.feature_user.network.UserNetwork 
          // Also dependency-free. Its single instance is what userNetworkProvider hands to view
          // models and repositories.
          return (T) new UserNetwork();

          case 3: // com.velrarix.feature_home.network.HomeRepository 
          // Constructed without arguments. The same object goes to every view model that reads
          // homeRepositoryProvider.
          return (T) new HomeRepository();

          // An id without a case only fails when get() is called, not when the provider is
          // constructed, so a wrong id surfaces on first use.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-activity component. Its parent is the root, and it is the parent of both
  // ActivityCImpl and ViewModelCImpl, which is how view models reach the root without passing
  // through an activity.
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every caller of getActivityRetainedLifecycle on this component
     * sees one lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    /**
     * singletonCImpl must be assigned before initialize(), because the provider built there
     * captures that field's value.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // The activityRetainedCImpl field read here is already this object, because Java runs
      // instance field initializers before the constructor body, and the constructor calls
      // initialize().
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Hands both this component and the root to a new activity builder; every call creates a fresh
     * builder.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle through case 0; later calls on this component return
      // it. A different retained component has its own provider and gets its own lifecycle.
      return lifecycleProvider.get();
    }

    /**
     * Same switch-on-id pattern as the root's provider, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The factory needs no arguments. The DoubleCheck wrapper in initialize() is what makes
          // the result one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is valid here; any other value throws on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component for a view inside a fragment. It holds references to all four ancestors and declares
  // no bindings of its own.
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View parameter is not stored; only the ancestor references are kept.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment component. It holds its ancestors and exposes the view model factory and the builder
  // for views inside this fragment.
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to the view builder so that the view's component names this fragment
     * as its parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment's view model factory uses the activity's key set
      // and a view-model builder tied to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call. Views in one fragment each get their own component, all sharing
      // this fragment's ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a view owned directly by an activity. It keeps three ancestors and adds nothing
  // else.
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity component, one per Activity given to ActivityCBuilder. It answers member-injection
  // calls and supplies the view model factory, the fragment builder and the view builder.
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed down to fragment and view builders so they name this activity
     * component as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This inject method and every other one in the class has an empty body. Calling one leaves
     * the activity's fields as they were.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectAccountSecurityActivity(AccountSecurityActivity accountSecurityActivity) {
    }

    @Override
    public void injectAskEveryoneActivity(AskEveryoneActivity askEveryoneActivity) {
    }

    @Override
    public void injectAskEveryoneDetailActivity(AskEveryoneDetailActivity askEveryoneDetailActivity) {
    }

    @Override
    public void injectAwardConfirmOrderActivity(AwardConfirmOrderActivity awardConfirmOrderActivity) {
    }

    @Override
    public void injectBaseMyOrderDetailActivity(BaseMyOrderDetailActivity baseMyOrderDetailActivity) {
    }

    @Override
    public void injectBaseNotifyActivity(BaseNotifyActivity baseNotifyActivity) {
    }

    @Override
    public void injectBaseProductDetailActivity(BaseProductDetailActivity baseProductDetailActivity) {
    }

    @Override
    public void injectBuyShowActivity(BuyShowActivity buyShowActivity) {
    }

    @Override
    public void injectGroupBookingSucActivity(GroupBookingSucActivity groupBookingSucActivity) {
    }

    @Override
    public void injectBuyShowDetailActivity(BuyShowDetailActivity buyShowDetailActivity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectChangePhoneActivity(ChangePhoneActivity changePhoneActivity) {
    }

    @Override
    public void injectConfirmOrderActivity(ConfirmOrderActivity confirmOrderActivity) {
    }

    @Override
    public void injectEditEvaluationActivity(EditEvaluationActivity editEvaluationActivity) {
    }

    @Override
    public void injectEvaluationCenterActivity(EvaluationCenterActivity evaluationCenterActivity) {
    }

    @Override
    public void injectEvaluationDetailActivity(EvaluationDetailActivity evaluationDetailActivity) {
    }

    @Override
    public void injectEvaluationResultActivity(EvaluationResultActivity evaluationResultActivity) {
    }

    @Override
    public void injectExchangeRecordActivity(ExchangeRecordActivity exchangeRecordActivity) {
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity feedBackActivity) {
    }

    @Override
    public void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
    }

    @Override
    public void injectHairEncyclopediaSearchActivity(HairEncyclopediaSearchActivity hairEncyclopediaSearchActivity) {
    }

    @Override
    public void injectHairEncyclopediaSearchResultActivity(HairEncyclopediaSearchResultActivity hairEncyclopediaSearchResultActivity) {
    }

    @Override
    public void injectHariEncyclopediaActivity(HariEncyclopediaActivity hariEncyclopediaActivity) {
    }

    @Override
    public void injectHariEncyclopediaDetailActivity(HariEncyclopediaDetailActivity hariEncyclopediaDetailActivity) {
    }

    @Override
    public void injectHariEncyclopediaDetail2024Activity(HariEncyclopediaDetail2024Activity hariEncyclopediaDetail2024Activity) {
    }

    @Override
    public void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity) {
    }

    @Override
    public void injectIntegralConfirmOrderActivity(IntegralConfirmOrderActivity integralConfirmOrderActivity) {
    }

    @Override
    public void injectIntegralProductDetailActivity(IntegralProductDetailActivity integralProductDetailActivity) {
    }

    @Override
    public void injectIntegralProductsActivity(IntegralProductsActivity integralProductsActivity) {
    }

    @Override
    public void injectIntegralRecordActivity(IntegralRecordActivity integralRecordActivity) {
    }

    @Override
    public void injectInvoiceCenterActivity(InvoiceCenterActivity invoiceCenterActivity) {
    }

    @Override
    public void injectInvoiceUpdateActivity(InvoiceUpdateActivity invoiceUpdateActivity) {
    }

    @Override
    public void injectLogin2Activity(Login2Activity login2Activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLoginCodeActivity(LoginCodeActivity loginCodeActivity) {
    }

    @Override
    public void injectLoginPasswordActivity(LoginPasswordActivity loginPasswordActivity) {
    }

    @Override
    public void injectLoginPrivacyActivity(LoginPrivacyActivity loginPrivacyActivity) {
    }

    @Override
    public void injectMainActivity(com.velrarix.feature_home.main.MainActivity mainActivity) {
    }

    @Override
    public void injectMemberLevelActivity(MemberLevelActivity memberLevelActivity) {
    }

    @Override
    public void injectMyCartActivity(MyCartActivity myCartActivity) {
    }

    @Override
    public void injectMyCollectionActivity(MyCollectionActivity myCollectionActivity) {
    }

    @Override
    public void injectMyCouponActivity(MyCouponActivity myCouponActivity) {
    }

    @Override
    public void injectMyIntegralActivity(MyIntegralActivity myIntegralActivity) {
    }

    @Override
    public void injectMyMessageActivity(MyMessageActivity myMessageActivity) {
    }

    @Override
    public void injectMyOrderActivity(MyOrderActivity myOrderActivity) {
    }

    @Override
    public void injectMyShippingAddressActivity(MyShippingAddressActivity myShippingAddressActivity) {
    }

    @Override
    public void injectNotifyInteractiveActivity(NotifyInteractiveActivity notifyInteractiveActivity) {
    }

    @Override
    public void injectNotifyPromotionsActivity(NotifyPromotionsActivity notifyPromotionsActivity) {
    }

    @Override
    public void injectOrderAfterSaleDetailActivity(OrderAfterSaleDetailActivity orderAfterSaleDetailActivity) {
    }

    @Override
    public void injectOrderAfterSalesActivity(OrderAfterSalesActivity orderAfterSalesActivity) {
    }

    @Override
    public void injectOrderApplyAfterSalesActivity(OrderApplyAfterSalesActivity orderApplyAfterSalesActivity) {
    }

    @Override
    public void injectOrderApplyInvoicesActivity(OrderApplyInvoicesActivity orderApplyInvoicesActivity) {
    }

    @Override
    public void injectOrderInvoicingScheduleActivity(OrderInvoicingScheduleActivity orderInvoicingScheduleActivity) {
    }

    @Override
    public void injectOrderPayActivity(OrderPayActivity orderPayActivity) {
    }

    @Override
    public void injectOrderRefundApplyActivity(OrderRefundApplyActivity orderRefundApplyActivity) {
    }

    @Override
    public void injectOrderRefundScheduleActivity(OrderRefundScheduleActivity orderRefundScheduleActivity) {
    }

    @Override
    public void injectOrderTrackingActivity(OrderTrackingActivity orderTrackingActivity) {
    }

    @Override
    public void injectPreSellConfirmOrderActivity(PreSellConfirmOrderActivity preSellConfirmOrderActivity) {
    }

    @Override
    public void injectProductEvaluationActivity(ProductEvaluationActivity productEvaluationActivity) {
    }

    @Override
    public void injectSearchProductActivity(SearchProductActivity searchProductActivity) {
    }

    @Override
    public void injectSearchProductResultActivity(SearchProductResultActivity searchProductResultActivity) {
    }

    @Override
    public void injectSecKillActivity(SecKillActivity secKillActivity) {
    }

    @Override
    public void injectGroupBookingActivity(GroupBookingActivity groupBookingActivity) {
    }

    @Override
    public void injectTabProductsActivity(TabProductsActivity tabProductsActivity) {
    }

    @Override
    public void injectPromotionActivity(PromotionActivity promotionActivity) {
    }

    @Override
    public void injectIntegralCenterActivity(IntegralCenterActivity integralCenterActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectShippingEditActivity(ShippingEditActivity shippingEditActivity) {
    }

    @Override
    public void injectSolutionActivity(SolutionActivity solutionActivity) {
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity userInfoActivity) {
    }

    @Override
    public void injectUserManualActivity(UserManualActivity userManualActivity) {
    }

    /**
     * Combines the key set with a new view-model builder. Each view model the factory creates then
     * builds its own ViewModelCImpl from that builder, with the SavedStateHandle for that view
     * model.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists, by key string, each view model class this activity can obtain through the factory.
     * getHiltViewModelMap must hold a provider under the same string, so the two lists have to
     * change together. ImmutableSet.of drops repeated entries, so a key listed twice here is
     * harmless, unlike a repeated key in the map.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AccountSecurityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AfterSaleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AskEveryoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BuyShowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfirmOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EvaluationCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EvaluationDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EvaluationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HairEncyclopediaDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HairEncyclopediaSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HariEncyclopediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntegralOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntegralProductsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntegralRecordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InvoiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyCartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyCollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyCouponViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyIntegralViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderAfterSalesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderApplyInvoiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderInvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderPayViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderRefundApplyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductEvaluationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeckillViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShippingAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShippingEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TreatHelmetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupBookingSucViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TabProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PromotionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntegralCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OneStopViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another fresh builder per call. Builders share nothing except the two parent references.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down so fragments can delegate their view model factory
      // back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built this way skip the fragment level; use a fragment's builder for views inside
      // fragments.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // View-model component, one instance per SavedStateHandle given to ViewModelCBuilder. It owns
  // one provider per view model class and serves them through a name-keyed map. None of these
  // providers caches, so each get() builds a new view model wired to the root's shared objects.
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is filled in initialize(). Its generic type and the id it gets there
     * must agree with the matching case in SwitchingProvider.get, because the cast to T is
     * unchecked.
     */
    private Provider<AccountSecurityViewModel> accountSecurityViewModelProvider;

    private Provider<AfterSaleViewModel> afterSaleViewModelProvider;

    private Provider<AskEveryoneViewModel> askEveryoneViewModelProvider;

    private Provider<BuyShowViewModel> buyShowViewModelProvider;

    /**
     * Example: id 4 goes into this field, and case 4 returns a CartViewModel after field
     * injection; the types line up, so the cast succeeds.
     */
    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<ChangePhoneViewModel> changePhoneViewModelProvider;

    private Provider<ConfirmOrderViewModel> confirmOrderViewModelProvider;

    private Provider<DeviceViewModel> deviceViewModelProvider;

    private Provider<EvaluationCenterViewModel> evaluationCenterViewModelProvider;

    private Provider<EvaluationDetailViewModel> evaluationDetailViewModelProvider;

    private Provider<EvaluationViewModel> evaluationViewModelProvider;

    private Provider<ExchangeRecordViewModel> exchangeRecordViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;

    private Provider<HairEncyclopediaDetailViewModel> hairEncyclopediaDetailViewModelProvider;

    private Provider<HairEncyclopediaSearchViewModel> hairEncyclopediaSearchViewModelProvider;

    private Provider<HariEncyclopediaViewModel> hariEncyclopediaViewModelProvider;

    private Provider<HelpCenterViewModel> helpCenterViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IntegralOrderViewModel> integralOrderViewModelProvider;

    private Provider<IntegralProductsViewModel> integralProductsViewModelProvider;

    private Provider<IntegralRecordViewModel> integralRecordViewModelProvider;

    private Provider<InvoiceViewModel> invoiceViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MeViewModel> meViewModelProvider;

    private Provider<MyCartViewModel> myCartViewModelProvider;

    private Provider<MyCollectionViewModel> myCollectionViewModelProvider;

    private Provider<MyCouponViewModel> myCouponViewModelProvider;

    private Provider<MyIntegralViewModel> myIntegralViewModelProvider;

    private Provider<MyMessageViewModel> myMessageViewModelProvider;

    private Provider<MyOrderDetailViewModel> myOrderDetailViewModelProvider;

    private Provider<MyOrderViewModel> myOrderViewModelProvider;

    private Provider<OrderAfterSalesViewModel> orderAfterSalesViewModelProvider;

    private Provider<OrderApplyInvoiceViewModel> orderApplyInvoiceViewModelProvider;

    private Provider<OrderInvoiceDetailViewModel> orderInvoiceDetailViewModelProvider;

    private Provider<OrderPayViewModel> orderPayViewModelProvider;

    private Provider<OrderRefundApplyViewModel> orderRefundApplyViewModelProvider;

    private Provider<OrderTrackingViewModel> orderTrackingViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<ProductEvaluationViewModel> productEvaluationViewModelProvider;

    private Provider<SearchProductViewModel> searchProductViewModelProvider;

    private Provider<SeckillViewModel> seckillViewModelProvider;

    private Provider<GroupBookingViewModel> groupBookingViewModelProvider;

    /**
     * This field and the five after it get ids outside the consecutive run used by the others;
     * get() matches ids by value, so that causes no difference in behavior.
     */
    private Provider<GroupBookingSucViewModel> groupBookingSucViewModelProvider;
    private Provider<TabProductViewModel> tabProductViewModelProvider;

    private Provider<PromotionViewModel> promotionViewModelProvider;

    private Provider<OneStopViewModel> oneStopViewModelProvider;

    private Provider<IntegralCenterViewModel> integralCenterViewModelProvider;

    private Provider<ShippingAddressViewModel> shippingAddressViewModelProvider;

    private Provider<ShippingEditViewModel> shippingEditViewModelProvider;

    private Provider<TreatHelmetViewModel> treatHelmetViewModelProvider;

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    /**
     * The parent references are set before initialize(), which passes them into every provider it
     * creates.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new UserRepository on each call around the root's single UserNetwork. Two
     * LoginViewModels therefore hold distinct repositories over one network object.
     */
    private UserRepository userRepository() {
      return new UserRepository(singletonCImpl.userNetworkProvider.get());
    }

    /**
     * Field injection for view models built by no-argument factories. The repository is set after
     * the constructor returns, so code running inside that constructor would still see the field
     * unset. The instance is returned so a switch case can build and inject it in one expression.
     */
    private AskEveryoneViewModel injectAskEveryoneViewModel(AskEveryoneViewModel instance) {
      AskEveryoneViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * Same post-construction step for CartViewModel. All eight inject helpers here set one field,
     * the repository, and all pass the shared HomeRepository.
     */
    private CartViewModel injectCartViewModel(CartViewModel instance) {
      CartViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    private ConfirmOrderViewModel injectConfirmOrderViewModel(ConfirmOrderViewModel instance) {
      ConfirmOrderViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * Each call reads homeRepositoryProvider again, but DoubleCheck returns the same repository,
     * so two DeviceViewModels share it.
     */
    private DeviceViewModel injectDeviceViewModel(DeviceViewModel instance) {
      DeviceViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    private MyCartViewModel injectMyCartViewModel(MyCartViewModel instance) {
      MyCartViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    private GroupBookingSucViewModel injectGroupBookingSucViewModel(GroupBookingSucViewModel instance) {
      GroupBookingSucViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * Used only by case 35. Constructor-injected view models never pass through helpers like this
     * one.
     */
    private OrderPayViewModel injectOrderPayViewModel(OrderPayViewModel instance) {
      OrderPayViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    private ProductDetailViewModel injectProductDetailViewModel(ProductDetailViewModel instance) {
      ProductDetailViewModel_MembersInjector.injectRepository(instance, singletonCImpl.homeRepositoryProvider.get());
      return instance;
    }

    /**
     * Only wires providers; no view model is created here. Each id must be distinct and must
     * appear as a case label in SwitchingProvider.get. The ids need not be consecutive or follow
     * field order, because get() matches them by value.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Example: this provider's get() runs case 0 and returns a new AccountSecurityViewModel
      // built around the root's UserNetwork.
      this.accountSecurityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.afterSaleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.askEveryoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.buyShowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.cartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.changePhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.confirmOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.deviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.evaluationCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.evaluationDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.evaluationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.exchangeRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.forgetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.hairEncyclopediaDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.hairEncyclopediaSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.hariEncyclopediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.helpCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.integralOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.integralProductsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.integralRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.invoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.meViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.myCartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.myCollectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.myCouponViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.myIntegralViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.myMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.myOrderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.myOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.orderAfterSalesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.orderApplyInvoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.orderInvoiceDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.orderPayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.orderRefundApplyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.orderTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.productEvaluationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.searchProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.seckillViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      // This provider's get() runs the case with this same number and returns a
      // GroupBookingViewModel. Changing the number here without changing that label would make
      // get() throw AssertionError on first use.
      this.groupBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1500);
      // Must equal the label of the GroupBookingSucViewModel case, which builds through its
      // factory and then injects the repository.
      this.groupBookingSucViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1200);
      // This id and the next four each pair with one case label of the same value in get(). A
      // clash with any other id would send two fields to one case and break a cast.
      this.tabProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1100);
      this.promotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1101);
      this.oneStopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1110);
      this.integralCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1510);
      // Numbering resumes at 42. Ids only need to be unique, so the larger values above leave no
      // gap that matters.
      this.shippingAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.shippingEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.treatHelmetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      // The highest of the consecutive ids. A new view model could take any unused value as long
      // as a case with that label is added.
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
    }

    /**
     * Builds a new immutable map on each call, but the values are the same provider fields, so
     * every map from one component holds the same providers. Keys are fully qualified class names.
     * A repeated key would make build() throw IllegalArgumentException. The raw Provider casts let
     * each typed provider sit under the Provider<ViewModel> value type.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(46)
      .put("com.velrarix.feature_user.setting.viewModel.AccountSecurityViewModel", ((Provider) accountSecurityViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.AfterSaleViewModel", ((Provider) afterSaleViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel", ((Provider) askEveryoneViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.BuyShowViewModel", ((Provider) buyShowViewModelProvider))
      .put("com.velrarix.feature_home.main.CartViewModel", ((Provider) cartViewModelProvider))
      .put("com.velrarix.feature_user.setting.viewModel.ChangePhoneViewModel", ((Provider) changePhoneViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel", ((Provider) confirmOrderViewModelProvider))
      .put("com.velrarix.feature_home.main.DeviceViewModel", ((Provider) deviceViewModelProvider))
      .put("com.velrarix.feature_home.evaluation.EvaluationCenterViewModel", ((Provider) evaluationCenterViewModelProvider))
      .put("com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel", ((Provider) evaluationDetailViewModelProvider))
      .put("com.velrarix.feature_home.evaluation.viewModel.EvaluationViewModel", ((Provider) evaluationViewModelProvider))
      .put("com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel", ((Provider) exchangeRecordViewModelProvider))
      .put("com.velrarix.feature_user.setting.viewModel.FeedbackViewModel", ((Provider) feedbackViewModelProvider))
      .put("com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel", ((Provider) forgetPasswordViewModelProvider))
      .put("com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel", ((Provider) hairEncyclopediaDetailViewModelProvider))
      .put("com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel", ((Provider) hairEncyclopediaSearchViewModelProvider))
      .put("com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel", ((Provider) hariEncyclopediaViewModelProvider))
      .put("com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel", ((Provider) helpCenterViewModelProvider))
      .put("com.velrarix.feature_home.main.HomeViewModel", ((Provider) homeViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel", ((Provider) integralOrderViewModelProvider))
      .put("com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel", ((Provider) integralProductsViewModelProvider))
      .put("com.velrarix.feature_home.integral.viewModel.IntegralRecordViewModel", ((Provider) integralRecordViewModelProvider))
      .put("com.velrarix.feature_user.setting.viewModel.InvoiceViewModel", ((Provider) invoiceViewModelProvider))
      .put("com.velrarix.feature_user.login.viewModel.LoginViewModel", ((Provider) loginViewModelProvider))
      .put("com.velrarix.feature_home.main.MeViewModel", ((Provider) meViewModelProvider))
      .put("com.velrarix.feature_home.main.MyCartViewModel", ((Provider) myCartViewModelProvider))
      .put("com.velrarix.feature_home.my.MyCollectionViewModel", ((Provider) myCollectionViewModelProvider))
      .put("com.velrarix.feature_home.coupon.MyCouponViewModel", ((Provider) myCouponViewModelProvider))
      .put("com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel", ((Provider) myIntegralViewModelProvider))
      .put("com.velrarix.feature_home.message.viewModel.MyMessageViewModel", ((Provider) myMessageViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel", ((Provider) myOrderDetailViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.MyOrderViewModel", ((Provider) myOrderViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel", ((Provider) orderAfterSalesViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel", ((Provider) orderApplyInvoiceViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel", ((Provider) orderInvoiceDetailViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.OrderPayViewModel", ((Provider) orderPayViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel", ((Provider) orderRefundApplyViewModelProvider))
      .put("com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel", ((Provider) orderTrackingViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.ProductDetailViewModel", ((Provider) productDetailViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel", ((Provider) productEvaluationViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.SearchProductViewModel", ((Provider) searchProductViewModelProvider))
      .put("com.velrarix.feature_home.seckill.SeckillViewModel", ((Provider) seckillViewModelProvider))
      .put("com.velrarix.feature_home.groupbooking.GroupBookingViewModel", ((Provider) groupBookingViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel", ((Provider) groupBookingSucViewModelProvider))
      .put("com.velrarix.feature_home.product.viewModel.TabProductViewModel", ((Provider) tabProductViewModelProvider))
      .put("com.velrarix.feature_home.product.promotion.PromotionViewModel", ((Provider) promotionViewModelProvider))
      .put("com.velrarix.feature_home.main.OneStopViewModel", ((Provider) oneStopViewModelProvider))
      .put("com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel", ((Provider) integralCenterViewModelProvider))
      .put("com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel", ((Provider) shippingAddressViewModelProvider))
      .put("com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel", ((Provider) shippingEditViewModelProvider))
      .put("com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel", ((Provider) treatHelmetViewModelProvider))
      .put("com.velrarix.feature_user.setting.viewModel.UserInfoViewModel", ((Provider) userInfoViewModelProvider))
      .build();
    }

    /**
     * Provider for every view model binding in this component. It keeps all three component
     * references so cases can reach the root's providers and the inject helpers on ViewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the branch in get(); it is fixed at construction by initialize().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Not wrapped in DoubleCheck, so each call returns a new view model. Keeping one instance
       * alive is left to whoever calls get().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Cases take one of four shapes: a constructor taking UserNetwork, a constructor taking
          // HomeRepository, a no-argument factory followed by field injection, or a constructor
          // with no arguments. This case is the first shape.
          case 0: // com.velrarix.feature_user.setting.viewModel.AccountSecurityViewModel 
          return (T) new AccountSecurityViewModel(singletonCImpl.userNetworkProvider.get());

          case 1: // com.velrarix.feature_home.order.viewModel.AfterSaleViewModel 
          // HomeRepository shape. The shared root instance goes into the constructor, so it is
          // available from construction onward.
          return (T) new AfterSaleViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 2: // com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel 
          // Factory-then-inject shape. newInstance() builds the object, and the helper then sets
          // its repository and returns that same instance.
          return (T) viewModelCImpl.injectAskEveryoneViewModel(AskEveryoneViewModel_Factory.newInstance());

          case 3: // com.velrarix.feature_home.product.viewModel.BuyShowViewModel 
          return (T) new BuyShowViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 4: // com.velrarix.feature_home.main.CartViewModel 
          // Same shape as case 2. The repository is present only after the helper returns, not
          // during CartViewModel's constructor.
          return (T) viewModelCImpl.injectCartViewModel(CartViewModel_Factory.newInstance());

          case 5: // com.velrarix.feature_user.setting.viewModel.ChangePhoneViewModel 
          // UserNetwork shape. ChangePhoneViewModel shares the root's one UserNetwork with the
          // other user-side view models.
          return (T) new ChangePhoneViewModel(singletonCImpl.userNetworkProvider.get());

          case 6: // com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel 
          // Factory-then-inject again; the confirm-order view model gets the root's HomeRepository
          // through its helper.
          return (T) viewModelCImpl.injectConfirmOrderViewModel(ConfirmOrderViewModel_Factory.newInstance());

          case 7: // com.velrarix.feature_home.main.DeviceViewModel 
          // Field-injected like case 7's siblings. A DeviceViewModel obtained this way shares its
          // repository with every other view model built from this root.
          return (T) viewModelCImpl.injectDeviceViewModel(DeviceViewModel_Factory.newInstance());

          case 8: // com.velrarix.feature_home.evaluation.EvaluationCenterViewModel 
          return (T) new EvaluationCenterViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 9: // com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel 
          return (T) new EvaluationDetailViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 10: // com.velrarix.feature_home.evaluation.viewModel.EvaluationViewModel 
          return (T) new EvaluationViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 11: // com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel 
          return (T) new ExchangeRecordViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 12: // com.velrarix.feature_user.setting.viewModel.FeedbackViewModel 
          // Constructor takes the root's UserNetwork directly rather than a UserRepository.
          return (T) new FeedbackViewModel(singletonCImpl.userNetworkProvider.get());

          case 13: // com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel 
          return (T) new ForgetPasswordViewModel(singletonCImpl.userNetworkProvider.get());

          case 14: // com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel 
          return (T) new HairEncyclopediaDetailViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 15: // com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel 
          return (T) new HairEncyclopediaSearchViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 16: // com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel 
          return (T) new HariEncyclopediaViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 17: // com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel 
          return (T) new HelpCenterViewModel(singletonCImpl.userNetworkProvider.get());

          case 18: // com.velrarix.feature_home.main.HomeViewModel 
          // Each request builds a new HomeViewModel, yet all of them hold the same HomeRepository
          // instance.
          return (T) new HomeViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 19: // com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel 
          return (T) new IntegralOrderViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 20: // com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel 
          return (T) new IntegralProductsViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 21: // com.velrarix.feature_home.integral.viewModel.IntegralRecordViewModel 
          return (T) new IntegralRecordViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 22: // com.velrarix.feature_user.setting.viewModel.InvoiceViewModel 
          return (T) new InvoiceViewModel(singletonCImpl.userNetworkProvider.get());

          case 23: // com.velrarix.feature_user.login.viewModel.LoginViewModel 
          // The only case that goes through userRepository(), so each LoginViewModel wraps a
          // freshly made UserRepository instead of the UserNetwork directly.
          return (T) new LoginViewModel(viewModelCImpl.userRepository());

          case 24: // com.velrarix.feature_home.main.MeViewModel 
          return (T) new MeViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 25: // com.velrarix.feature_home.main.MyCartViewModel 
          // Factory-then-inject shape for MyCartViewModel, using the helper that sets the shared
          // HomeRepository.
          return (T) viewModelCImpl.injectMyCartViewModel(MyCartViewModel_Factory.newInstance());

          case 26: // com.velrarix.feature_home.my.MyCollectionViewModel 
          return (T) new MyCollectionViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 27: // com.velrarix.feature_home.coupon.MyCouponViewModel 
          return (T) new MyCouponViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 28: // com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel 
          return (T) new MyIntegralViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 29: // com.velrarix.feature_home.message.viewModel.MyMessageViewModel 
          return (T) new MyMessageViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 30: // com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel 
          return (T) new MyOrderDetailViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 31: // com.velrarix.feature_home.order.viewModel.MyOrderViewModel 
          return (T) new MyOrderViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 32: // com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel 
          return (T) new OrderAfterSalesViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 33: // com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel 
          return (T) new OrderApplyInvoiceViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 34: // com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel 
          return (T) new OrderInvoiceDetailViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 35: // com.velrarix.feature_home.order.viewModel.OrderPayViewModel 
          // Factory-then-inject shape. OrderPayViewModel receives its repository only after
          // newInstance() returns.
          return (T) viewModelCImpl.injectOrderPayViewModel(OrderPayViewModel_Factory.newInstance());

          case 36: // com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel 
          return (T) new OrderRefundApplyViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 37: // com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel 
          return (T) new OrderTrackingViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 38: // com.velrarix.feature_home.product.viewModel.ProductDetailViewModel 
          // The last of the field-injected cases in the consecutive range; the helper supplies the
          // shared HomeRepository.
          return (T) viewModelCImpl.injectProductDetailViewModel(ProductDetailViewModel_Factory.newInstance());

          case 39: // com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel 
          return (T) new ProductEvaluationViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 40: // com.velrarix.feature_home.product.viewModel.SearchProductViewModel 
          return (T) new SearchProductViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 41: // com.velrarix.feature_home.seckill.SeckillViewModel 
          return (T) new SeckillViewModel(singletonCImpl.homeRepositoryProvider.get());

          // The order of cases in the switch has no effect; this label only has to equal the id
          // given to groupBookingViewModelProvider in initialize().
          case 1500: // com.velrarix.feature_home.groupbooking.GroupBookingViewModel
          return (T) new GroupBookingViewModel(singletonCImpl.homeRepositoryProvider.get());

          // Factory-then-inject. The helper sets the shared HomeRepository and returns the same
          // instance that newInstance() made.
          case 1200: // com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel
          return (T) viewModelCImpl.injectGroupBookingSucViewModel(GroupBookingSucViewModel_Factory.newInstance());
          case 1100: // com.velrarix.feature_home.product.viewModel.TabProductViewModel
          // Constructor-injected with HomeRepository, like most cases; its label must equal the id
          // assigned to tabProductViewModelProvider.
          return (T) new TabProductViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 1101: // com.velrarix.feature_home.product.promotion.PromotionViewModel
          // Pairs with the id given to promotionViewModelProvider. Constructor takes the shared
          // HomeRepository.
          return (T) new PromotionViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 1110: // com.velrarix.feature_home.main.OneStopViewModel
          // Pairs with the id given to oneStopViewModelProvider. It gets the same HomeRepository
          // as every other HomeRepository-shaped case.
          return (T) new OneStopViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 1510: // com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel
          // Pairs with the id given to integralCenterViewModelProvider. It is constructor-injected
          // with the shared repository.
          return (T) new IntegralCenterViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 42: // com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel 
          // Back in the consecutive range. ShippingAddressViewModel takes the root's
          // HomeRepository in its constructor.
          return (T) new ShippingAddressViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 43: // com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel 
          // Constructor-injected with the shared HomeRepository, like the address case above.
          return (T) new ShippingEditViewModel(singletonCImpl.homeRepositoryProvider.get());

          case 44: // com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel 
          // The one case that passes no object from the root, so TreatHelmetViewModel is built
          // from nothing this component provides.
          return (T) new TreatHelmetViewModel();

          case 45: // com.velrarix.feature_user.setting.viewModel.UserInfoViewModel 
          // UserNetwork shape once more; the instance comes from the root's DoubleCheck provider,
          // so it is shared.
          return (T) new UserInfoViewModel(singletonCImpl.userNetworkProvider.get());

          // An id set in initialize() with no matching label throws AssertionError carrying that
          // id, and only when get() is first called.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
