/*
 * Registers one Koin module, exposed as a one-element list, with a factory for each of the app's
 * view models. A factory builds a new object on every resolution and keeps none, so two Koin
 * lookups of the same type get two separate instances. Every constructor here takes no arguments,
 * so Koin gives none of these view models any dependencies.
 */
package ps.mtit.hokomati

import org.koin.dsl.module
import ps.mtit.hokomati.features.addOrder.AddOrderViewModel
import ps.mtit.hokomati.features.changeEmail.ChangeEmailViewModel
import ps.mtit.hokomati.features.changeMobile.ChangeMobileViewModel
import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionViewModel
import ps.mtit.hokomati.features.createIncident.CreateIncidentViewModel
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultViewModel
import ps.mtit.hokomati.features.filterIncidents.FilterIncidentsViewModel
import ps.mtit.hokomati.features.filterOrders.FilterOrdersViewModel
import ps.mtit.hokomati.features.findServices.FindServicesViewModel
import ps.mtit.hokomati.features.forgetPassword.ForgetPasswordViewModel
import ps.mtit.hokomati.features.incidents.IncidentsViewModel
import ps.mtit.hokomati.features.login.LoginViewModel
import ps.mtit.hokomati.features.main.MainViewModel
import ps.mtit.hokomati.features.main.home.HomeViewModel
import ps.mtit.hokomati.features.main.myOrders.MyOrdersViewModel
import ps.mtit.hokomati.features.main.notifications.NotificationsViewModel
import ps.mtit.hokomati.features.main.settings.SettingsViewModel
import ps.mtit.hokomati.features.myAddresses.MyAddressesViewModel
import ps.mtit.hokomati.features.myAddresses.addAddresses.AddAddressViewModel
import ps.mtit.hokomati.features.onBoarding.OnBoardingItemViewModel
import ps.mtit.hokomati.features.onBoarding.OnBoardingViewModel
import ps.mtit.hokomati.features.orderDetails.OrderDetailsViewModel
import ps.mtit.hokomati.features.orderDetails.payment.PaymentOptionsViewModel
import ps.mtit.hokomati.features.payment.PaymentViewModel
import ps.mtit.hokomati.features.paymentBOP.PaymentBOPViewModel
import ps.mtit.hokomati.features.pdf.PDFViewerViewModel
import ps.mtit.hokomati.features.pinCode.PinCodeViewModel
import ps.mtit.hokomati.features.register.RegisterViewModel
import ps.mtit.hokomati.features.register.step1.Step1ViewModel
import ps.mtit.hokomati.features.register.step2.Step2ViewModel
import ps.mtit.hokomati.features.register.step3.Step3ViewModel
import ps.mtit.hokomati.features.resetPassword.ResetPasswordViewModel
import ps.mtit.hokomati.features.selectCountry.SelectCountryViewModel
import ps.mtit.hokomati.features.selectMinistry.SelectMinistryViewModel
import ps.mtit.hokomati.features.selectService.SelectMinistryServiceViewModel
import ps.mtit.hokomati.features.shortcuts.ShortcutsViewModel
import ps.mtit.hokomati.features.splash.SplashViewModel
import ps.mtit.hokomati.features.sso.SSOViewModel
import ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel
import ps.mtit.hokomati.features.successRegister.SuccessRegisterViewModel
import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountViewModel
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolViewModel
import ps.mtit.hokomati.features.verify.VerifyViewModel

val applicationModules = listOf(module {
    // Each class is registered once. A type without a line here can't be resolved from this
    // module.
    factory { AddOrderViewModel() }
    factory { ChangeEmailViewModel() }
    factory { ChangeMobileViewModel() }
    factory { ChangeSecretQuestionViewModel() }
    factory { CreateIncidentViewModel() }
    factory { EnquiryResultViewModel() }
    factory { FilterIncidentsViewModel() }
    factory { FilterOrdersViewModel() }
    factory { FindServicesViewModel() }
    factory { ForgetPasswordViewModel() }
    factory { IncidentsViewModel() }
    factory { LoginViewModel() }
    // The models under features.main are separate factories, so Koin shares no instance between
    // them.
    factory { MainViewModel() }
    factory { HomeViewModel() }
    factory { MyOrdersViewModel() }
    factory { NotificationsViewModel() }
    factory { SettingsViewModel() }
    factory { MyAddressesViewModel() }
    factory { AddAddressViewModel() }
    factory { OnBoardingItemViewModel() }
    factory { OnBoardingViewModel() }
    factory { OrderDetailsViewModel() }
    factory { PaymentOptionsViewModel() }
    factory { PaymentViewModel() }
    factory { PaymentBOPViewModel() }
    factory { PDFViewerViewModel() }
    factory { PinCodeViewModel() }
    // Koin shares no instance between the register model and its three step models.
    factory { RegisterViewModel() }
    factory { Step1ViewModel() }
    factory { Step2ViewModel() }
    factory { Step3ViewModel() }
    factory { ResetPasswordViewModel() }
    factory { SelectCountryViewModel() }
    factory { SelectMinistryViewModel() }
    factory { SelectMinistryServiceViewModel() }
    factory { ShortcutsViewModel() }
    factory { SplashViewModel() }
    factory { SSOViewModel() }
    factory { SSOWebViewModel() }
    factory { SuccessRegisterViewModel() }
    // The three verify models are likewise independent of each other.
    factory { VerifyAccountUsingBankAccountViewModel() }
    factory { VerifyAccountUsingESchoolViewModel() }
    factory { VerifyViewModel() }
})
