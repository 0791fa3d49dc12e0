/*
 * Declares the Dagger component tree that Hilt uses to inject the application, its activities,
 * fragments, views, services and view models. SingletonC is the root, and each nested builder
 * module names one child subcomponent and binds that child's Builder to the matching Hilt builder
 * interface, which is how a parent hands out its children. The tree runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Bindings flow
 * downward only: a child sees everything its ancestors provide, but a parent cannot reach what a
 * child's modules add. Each injector or entry-point interface a component implements is a request
 * for members or objects from that component.
 */
package com.velrarix.ihelmetmarketing;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.velrarix.core_data.di.DispatchersModule;
import com.velrarix.core_data.di.NetworkModule;
import com.velrarix.feature_home.coupon.MyCouponActivity_GeneratedInjector;
import com.velrarix.feature_home.coupon.MyCouponViewModel_HiltModules;
import com.velrarix.feature_home.evaluation.EditEvaluationActivity_GeneratedInjector;
import com.velrarix.feature_home.evaluation.EvaluationCenterActivity_GeneratedInjector;
import com.velrarix.feature_home.evaluation.EvaluationCenterViewModel_HiltModules;
import com.velrarix.feature_home.evaluation.EvaluationDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.evaluation.EvaluationResultActivity_GeneratedInjector;
import com.velrarix.feature_home.evaluation.viewModel.EvaluationDetailViewModel_HiltModules;
import com.velrarix.feature_home.evaluation.viewModel.EvaluationViewModel_HiltModules;
import com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchActivity_GeneratedInjector;
import com.velrarix.feature_home.hairEncyclopedia.HairEncyclopediaSearchResultActivity_GeneratedInjector;
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaActivity_GeneratedInjector;
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetail2024Activity_GeneratedInjector;
import com.velrarix.feature_home.hairEncyclopedia.HariEncyclopediaDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel_HiltModules;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaSearchViewModel_HiltModules;
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel_HiltModules;
import com.velrarix.feature_home.integral.AwardConfirmOrderActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.ExchangeRecordActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.IntegralConfirmOrderActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.IntegralProductDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.IntegralProductsActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.IntegralRecordActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.MyIntegralActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel_HiltModules;
import com.velrarix.feature_home.integral.viewModel.IntegralProductsViewModel_HiltModules;
import com.velrarix.feature_home.integral.viewModel.IntegralRecordViewModel_HiltModules;
import com.velrarix.feature_home.integral.viewModel.MyIntegralViewModel_HiltModules;
import com.velrarix.feature_home.main.CartViewModel_HiltModules;
import com.velrarix.feature_home.main.DeviceViewModel_HiltModules;
import com.velrarix.feature_home.main.HomeViewModel_HiltModules;
import com.velrarix.feature_home.main.MainActivity_GeneratedInjector;
import com.velrarix.feature_home.main.MeViewModel_HiltModules;
import com.velrarix.feature_home.main.MyCartActivity_GeneratedInjector;
import com.velrarix.feature_home.main.MyCartViewModel_HiltModules;
import com.velrarix.feature_home.message.MyMessageActivity_GeneratedInjector;
import com.velrarix.feature_home.message.viewModel.MyMessageViewModel_HiltModules;
import com.velrarix.feature_home.my.MemberLevelActivity_GeneratedInjector;
import com.velrarix.feature_home.my.MyCollectionActivity_GeneratedInjector;
import com.velrarix.feature_home.my.MyCollectionViewModel_HiltModules;
import com.velrarix.feature_home.notify.BaseNotifyActivity_GeneratedInjector;
import com.velrarix.feature_home.notify.NotifyInteractiveActivity_GeneratedInjector;
import com.velrarix.feature_home.notify.NotifyPromotionsActivity_GeneratedInjector;
import com.velrarix.feature_home.order.BaseMyOrderDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.order.ConfirmOrderActivity_GeneratedInjector;
import com.velrarix.feature_home.order.MyOrderActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderAfterSaleDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderAfterSalesActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderApplyAfterSalesActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderApplyInvoicesActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderInvoicingScheduleActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderPayActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderRefundApplyActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderRefundScheduleActivity_GeneratedInjector;
import com.velrarix.feature_home.order.OrderTrackingActivity_GeneratedInjector;
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.IntegralOrderViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.MyOrderViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.OrderAfterSalesViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.OrderApplyInvoiceViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.OrderInvoiceDetailViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.OrderPayViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.OrderRefundApplyViewModel_HiltModules;
import com.velrarix.feature_home.order.viewModel.OrderTrackingViewModel_HiltModules;
import com.velrarix.feature_home.presell.PreSellConfirmOrderActivity_GeneratedInjector;
import com.velrarix.feature_home.product.AskEveryoneActivity_GeneratedInjector;
import com.velrarix.feature_home.product.AskEveryoneDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.product.BaseProductDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.product.BuyShowActivity_GeneratedInjector;
import com.velrarix.feature_home.product.GroupBookingSucActivity_GeneratedInjector;
import com.velrarix.feature_home.product.BuyShowDetailActivity_GeneratedInjector;
import com.velrarix.feature_home.product.ProductEvaluationActivity_GeneratedInjector;
import com.velrarix.feature_home.product.SearchProductActivity_GeneratedInjector;
import com.velrarix.feature_home.product.SearchProductResultActivity_GeneratedInjector;
import com.velrarix.feature_home.product.viewModel.AskEveryoneViewModel_HiltModules;
import com.velrarix.feature_home.product.viewModel.BuyShowViewModel_HiltModules;
import com.velrarix.feature_home.product.viewModel.GroupBookingSucViewModel_HiltModules;
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel_HiltModules;
import com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel_HiltModules;
import com.velrarix.feature_home.product.viewModel.SearchProductViewModel_HiltModules;
import com.velrarix.feature_home.seckill.SecKillActivity_GeneratedInjector;
import com.velrarix.feature_home.seckill.SeckillViewModel_HiltModules;
import com.velrarix.feature_home.groupbooking.GroupBookingActivity_GeneratedInjector;
import com.velrarix.feature_home.groupbooking.GroupBookingViewModel_HiltModules;
import com.velrarix.feature_home.product.TabProductsActivity_GeneratedInjector;
import com.velrarix.feature_home.product.promotion.PromotionActivity_GeneratedInjector;
import com.velrarix.feature_home.product.promotion.PromotionViewModel_HiltModules;
import com.velrarix.feature_home.integral.IntegralCenterActivity_GeneratedInjector;
import com.velrarix.feature_home.integral.viewModel.IntegralCenterViewModel_HiltModules;
import com.velrarix.feature_home.product.viewModel.TabProductViewModel_HiltModules;
import com.velrarix.feature_home.shippingAddress.MyShippingAddressActivity_GeneratedInjector;
import com.velrarix.feature_home.shippingAddress.ShippingEditActivity_GeneratedInjector;
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingAddressViewModel_HiltModules;
import com.velrarix.feature_home.shippingAddress.viewModel.ShippingEditViewModel_HiltModules;
import com.velrarix.feature_user.login.ForgetPasswordActivity_GeneratedInjector;
import com.velrarix.feature_user.login.Login2Activity_GeneratedInjector;
import com.velrarix.feature_user.login.LoginActivity_GeneratedInjector;
import com.velrarix.feature_user.login.LoginCodeActivity_GeneratedInjector;
import com.velrarix.feature_user.login.LoginPasswordActivity_GeneratedInjector;
import com.velrarix.feature_user.login.LoginPrivacyActivity_GeneratedInjector;
import com.velrarix.feature_user.login.viewModel.ForgetPasswordViewModel_HiltModules;
import com.velrarix.feature_user.login.viewModel.LoginViewModel_HiltModules;
import com.velrarix.feature_user.setting.AboutActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.AccountSecurityActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.ChangePasswordActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.ChangePhoneActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.FeedBackActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.HelpCenterActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.InvoiceCenterActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.InvoiceUpdateActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.SettingActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.SolutionActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.UserInfoActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.UserManualActivity_GeneratedInjector;
import com.velrarix.feature_user.setting.viewModel.AccountSecurityViewModel_HiltModules;
import com.velrarix.feature_user.setting.viewModel.ChangePhoneViewModel_HiltModules;
import com.velrarix.feature_user.setting.viewModel.FeedbackViewModel_HiltModules;
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel_HiltModules;
import com.velrarix.feature_user.setting.viewModel.InvoiceViewModel_HiltModules;
import com.velrarix.feature_user.setting.viewModel.UserInfoViewModel_HiltModules;
import com.velrarix.feature_work.devices.base.effect.EffectRepository;
import com.velrarix.feature_work.devices.base.effect.EffectRepositoryModule;
import com.velrarix.feature_work.devices.helmet.work.TreatHelmetViewModel_HiltModules;
import com.velrarix.feature_work.di.DeviceModule;
import com.velrarix.feature_work.network.WorkNetworkEntryPoint;
import com.velrarix.feature_work.network.WorkNetworkModel;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested component and module types. Dagger names the root
 * component's implementation after both the enclosing and the nested class name, so renaming or
 * moving SingletonC changes the name the application code has to refer to.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; every member is a static nested type.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC becomes a child of the fragment's component.
   * Views created inside a fragment therefore see fragment, activity, retained and singleton
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets any request for the Hilt-level ViewWithFragmentComponentBuilder resolve to this tree's
     * own ViewWithFragmentC.Builder. FragmentC hands it out through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, so removing this binding
     * leaves that entry point unsatisfied and the build fails.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity component. Every
   * fragment component built from one activity component shares that activity's scoped instances.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposed to fragment code through FragmentComponentManager.FragmentComponentBuilderEntryPoint
     * on ActivityC. Without this binding that entry point would have no source for the builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, next to the fragment builder, so ViewC is a sibling of FragmentC.
   * A plain view therefore sees activity bindings but none that come only from FragmentC; views
   * that need fragment bindings go through ViewWithFragmentC instead.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Read by view code through ViewComponentManager.ViewComponentBuilderEntryPoint, which
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than in ActivityC, so ViewModelC sits beside ActivityC
   * and is not below it. View models can then use retained and singleton bindings but cannot be
   * injected with anything that only ActivityC, FragmentC or the view components provide, such as
   * the Activity itself.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The view model factories reached from ActivityC and FragmentC through the
     * DefaultViewModelFactories entry points need this builder to create a fresh ViewModelC for
     * each view model. The binding is visible to them because ActivityC is a child of
     * ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC. A single retained component can therefore build more than one
   * ActivityC, for example when the activity is recreated, while retained-scope objects stay the
   * same.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplied to activity code through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements. That is the route by which an activity gets its own component from the retained
     * one.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the root SingletonC, so each retained component is a direct child of the
   * application-wide graph.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Reached through
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint on
     * SingletonC. Removing this binding leaves that entry point unsatisfied and the build fails.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root. A service has no activity,
   * so it sees singleton bindings and nothing from the activity branch.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Handed to services through ServiceComponentManager.ServiceComponentBuilderEntryPoint, which
     * SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DeviceModule.class,
          DispatchersModule.class,
          EffectRepository.class,
          EffectRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          WorkNetworkModel.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, WorkNetworkEntryPoint {
  }

  /**
   * A leaf component with no modules of its own, so everything it can inject is inherited from
   * FragmentC and that component's ancestors. Views that extend the Hilt base pattern for views
   * inside fragments get their component here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with a single module, and that module makes ViewWithFragmentC its child in
   * turn. DefaultViewModelFactories.FragmentEntryPoint lets a fragment obtain a view model factory
   * from its own component, which in turn reaches ViewModelC through the retained component's
   * builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. It declares no modules, so all of its
   * bindings come from ActivityC and that component's ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder so ViewCBuilderModule can bind it. The view is set through the
     * inherited method before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each view model, together with HiltViewModelFactory's own module, and
   * exposes the result through ViewModelFactoriesEntryPoint so the factory can create the
   * requested view model from a new ViewModelC. Each view model listed here also has a KeyModule
   * in ActivityRetainedC, and the two lists match one for one. When a view model is added or
   * removed, both entries have to change together, or that view model will not be produced through
   * this factory.
   */
  @Subcomponent(
      modules = {
          AccountSecurityViewModel_HiltModules.BindsModule.class,
          AfterSaleViewModel_HiltModules.BindsModule.class,
          AskEveryoneViewModel_HiltModules.BindsModule.class,
          BuyShowViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          ChangePhoneViewModel_HiltModules.BindsModule.class,
          ConfirmOrderViewModel_HiltModules.BindsModule.class,
          DeviceViewModel_HiltModules.BindsModule.class,
          EvaluationCenterViewModel_HiltModules.BindsModule.class,
          EvaluationDetailViewModel_HiltModules.BindsModule.class,
          EvaluationViewModel_HiltModules.BindsModule.class,
          ExchangeRecordViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          HairEncyclopediaDetailViewModel_HiltModules.BindsModule.class,
          HairEncyclopediaSearchViewModel_HiltModules.BindsModule.class,
          HariEncyclopediaViewModel_HiltModules.BindsModule.class,
          HelpCenterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IntegralOrderViewModel_HiltModules.BindsModule.class,
          IntegralProductsViewModel_HiltModules.BindsModule.class,
          IntegralRecordViewModel_HiltModules.BindsModule.class,
          InvoiceViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MeViewModel_HiltModules.BindsModule.class,
          MyCartViewModel_HiltModules.BindsModule.class,
          MyCollectionViewModel_HiltModules.BindsModule.class,
          MyCouponViewModel_HiltModules.BindsModule.class,
          MyIntegralViewModel_HiltModules.BindsModule.class,
          MyMessageViewModel_HiltModules.BindsModule.class,
          MyOrderDetailViewModel_HiltModules.BindsModule.class,
          MyOrderViewModel_HiltModules.BindsModule.class,
          OrderAfterSalesViewModel_HiltModules.BindsModule.class,
          OrderApplyInvoiceViewModel_HiltModules.BindsModule.class,
          OrderInvoiceDetailViewModel_HiltModules.BindsModule.class,
          OrderPayViewModel_HiltModules.BindsModule.class,
          OrderRefundApplyViewModel_HiltModules.BindsModule.class,
          OrderTrackingViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProductEvaluationViewModel_HiltModules.BindsModule.class,
          SearchProductViewModel_HiltModules.BindsModule.class,
          SeckillViewModel_HiltModules.BindsModule.class,
          GroupBookingViewModel_HiltModules.BindsModule.class,
          GroupBookingSucViewModel_HiltModules.BindsModule.class,
          TabProductViewModel_HiltModules.BindsModule.class,
          PromotionViewModel_HiltModules.BindsModule.class,
          IntegralCenterViewModel_HiltModules.BindsModule.class,
          ShippingAddressViewModel_HiltModules.BindsModule.class,
          ShippingEditViewModel_HiltModules.BindsModule.class,
          TreatHelmetViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends ViewModelComponentBuilder so ViewModelCBuilderModule can bind it. Hilt supplies the
    // per-view-model inputs, such as the SavedStateHandle, through the inherited setters before
    // build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component is built per activity instance. Each injector interface it implements supplies
   * the inject method for one activity class, so an activity that needs field injection must have
   * its injector listed here. HiltWrapper_ActivityModule makes the activity itself injectable at
   * this level. The fragment and view builder modules attach FragmentC and ViewC as children. The
   * remaining entry points hand activity code the view model factory and the fragment and view
   * component builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MyCouponActivity_GeneratedInjector,
      EditEvaluationActivity_GeneratedInjector, EvaluationCenterActivity_GeneratedInjector,
      EvaluationDetailActivity_GeneratedInjector, EvaluationResultActivity_GeneratedInjector,
      HairEncyclopediaSearchActivity_GeneratedInjector,
      HairEncyclopediaSearchResultActivity_GeneratedInjector,
      HariEncyclopediaActivity_GeneratedInjector, HariEncyclopediaDetailActivity_GeneratedInjector,
      HariEncyclopediaDetail2024Activity_GeneratedInjector,
      AwardConfirmOrderActivity_GeneratedInjector, ExchangeRecordActivity_GeneratedInjector,
      IntegralConfirmOrderActivity_GeneratedInjector,
      IntegralProductDetailActivity_GeneratedInjector, IntegralProductsActivity_GeneratedInjector,
      IntegralRecordActivity_GeneratedInjector, MyIntegralActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, MyCartActivity_GeneratedInjector,
      MyMessageActivity_GeneratedInjector, MemberLevelActivity_GeneratedInjector,
      MyCollectionActivity_GeneratedInjector, BaseNotifyActivity_GeneratedInjector,
      NotifyInteractiveActivity_GeneratedInjector, NotifyPromotionsActivity_GeneratedInjector,
      BaseMyOrderDetailActivity_GeneratedInjector, ConfirmOrderActivity_GeneratedInjector,
      MyOrderActivity_GeneratedInjector, OrderAfterSaleDetailActivity_GeneratedInjector,
      OrderAfterSalesActivity_GeneratedInjector, OrderApplyAfterSalesActivity_GeneratedInjector,
      OrderApplyInvoicesActivity_GeneratedInjector,
      OrderInvoicingScheduleActivity_GeneratedInjector, OrderPayActivity_GeneratedInjector,
      OrderRefundApplyActivity_GeneratedInjector, OrderRefundScheduleActivity_GeneratedInjector,
      OrderTrackingActivity_GeneratedInjector, PreSellConfirmOrderActivity_GeneratedInjector,
      GroupBookingActivity_GeneratedInjector, GroupBookingSucActivity_GeneratedInjector,
      TabProductsActivity_GeneratedInjector, PromotionActivity_GeneratedInjector,
      IntegralCenterActivity_GeneratedInjector,
      AskEveryoneActivity_GeneratedInjector, AskEveryoneDetailActivity_GeneratedInjector,
      BaseProductDetailActivity_GeneratedInjector, BuyShowActivity_GeneratedInjector,
      BuyShowDetailActivity_GeneratedInjector, ProductEvaluationActivity_GeneratedInjector,
      SearchProductActivity_GeneratedInjector, SearchProductResultActivity_GeneratedInjector,
      SecKillActivity_GeneratedInjector, MyShippingAddressActivity_GeneratedInjector,
      ShippingEditActivity_GeneratedInjector, ForgetPasswordActivity_GeneratedInjector,
      Login2Activity_GeneratedInjector, LoginActivity_GeneratedInjector,
      LoginCodeActivity_GeneratedInjector, LoginPasswordActivity_GeneratedInjector,
      LoginPrivacyActivity_GeneratedInjector, AboutActivity_GeneratedInjector,
      AccountSecurityActivity_GeneratedInjector, ChangePasswordActivity_GeneratedInjector,
      ChangePhoneActivity_GeneratedInjector, FeedBackActivity_GeneratedInjector,
      HelpCenterActivity_GeneratedInjector, InvoiceCenterActivity_GeneratedInjector,
      InvoiceUpdateActivity_GeneratedInjector, SettingActivity_GeneratedInjector,
      SolutionActivity_GeneratedInjector, UserInfoActivity_GeneratedInjector,
      UserManualActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Extends ActivityComponentBuilder so ActivityCBuilderModule's @Binds can accept it. The
    // activity instance is passed in through the inherited setter before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Survives activity recreation, so it is the shared parent of both ActivityC and ViewModelC. Its
   * KeyModules register which view model classes are created through Hilt, and they must stay
   * paired with the BindsModules in ViewModelC.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule supplies the retained lifecycle
   * object, which the retained lifecycle entry point exposes to outside code.
   * ActivityCBuilderModule and ViewModelCBuilderModule attach the activity and view model
   * children.
   */
  @Subcomponent(
      modules = {
          AccountSecurityViewModel_HiltModules.KeyModule.class,
          AfterSaleViewModel_HiltModules.KeyModule.class,
          AskEveryoneViewModel_HiltModules.KeyModule.class,
          BuyShowViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          ChangePhoneViewModel_HiltModules.KeyModule.class,
          ConfirmOrderViewModel_HiltModules.KeyModule.class,
          DeviceViewModel_HiltModules.KeyModule.class,
          EvaluationCenterViewModel_HiltModules.KeyModule.class,
          EvaluationDetailViewModel_HiltModules.KeyModule.class,
          EvaluationViewModel_HiltModules.KeyModule.class,
          ExchangeRecordViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          HairEncyclopediaDetailViewModel_HiltModules.KeyModule.class,
          HairEncyclopediaSearchViewModel_HiltModules.KeyModule.class,
          HariEncyclopediaViewModel_HiltModules.KeyModule.class,
          HelpCenterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IntegralOrderViewModel_HiltModules.KeyModule.class,
          IntegralProductsViewModel_HiltModules.KeyModule.class,
          IntegralRecordViewModel_HiltModules.KeyModule.class,
          InvoiceViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MyCartViewModel_HiltModules.KeyModule.class,
          MyCollectionViewModel_HiltModules.KeyModule.class,
          MyCouponViewModel_HiltModules.KeyModule.class,
          MyIntegralViewModel_HiltModules.KeyModule.class,
          MyMessageViewModel_HiltModules.KeyModule.class,
          MyOrderDetailViewModel_HiltModules.KeyModule.class,
          MyOrderViewModel_HiltModules.KeyModule.class,
          OrderAfterSalesViewModel_HiltModules.KeyModule.class,
          OrderApplyInvoiceViewModel_HiltModules.KeyModule.class,
          OrderInvoiceDetailViewModel_HiltModules.KeyModule.class,
          OrderPayViewModel_HiltModules.KeyModule.class,
          OrderRefundApplyViewModel_HiltModules.KeyModule.class,
          OrderTrackingViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          ProductEvaluationViewModel_HiltModules.KeyModule.class,
          SearchProductViewModel_HiltModules.KeyModule.class,
          SeckillViewModel_HiltModules.KeyModule.class,
          GroupBookingViewModel_HiltModules.KeyModule.class,
          GroupBookingSucViewModel_HiltModules.KeyModule.class,
          TabProductViewModel_HiltModules.KeyModule.class,
          PromotionViewModel_HiltModules.KeyModule.class,
          IntegralCenterViewModel_HiltModules.KeyModule.class,
          ShippingAddressViewModel_HiltModules.KeyModule.class,
          ShippingEditViewModel_HiltModules.KeyModule.class,
          TreatHelmetViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder so ActivityRetainedCBuilderModule can bind it. The
    // retained component manager calls it to create this component for each activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component built for each service. It declares no modules, so it injects only what SingletonC
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
