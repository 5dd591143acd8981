/*
 * Holds the forgot-password form state: the identity number, secret question and answer lists, and
 * one error LiveData per field holding a string resource id. A button click validates the identity
 * number and, if it passes, posts GO_TO_VERIFY to the inherited doAction for the activity to
 * handle. The lists start empty in init, and onStart replaces them with new empty lists.
 */
package ps.mtit.hokomati.features.forgetPassword

import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NavigationAction
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.step2.SecretAnswer
import ps.mtit.hokomati.features.register.step2.SecretQuestion

class ForgetPasswordViewModel :MainViewModel2() {

    // IdentityNumber
    val identityNumber = MutableLiveData<String>()
    // Secret Questions
    val secretQuestions= MutableLiveData<ArrayList<SecretQuestion>>()
    // Secret Answers
    val secretAnswers= MutableLiveData<ArrayList<SecretAnswer>>()

    // IdentityNumber Error
    val identityNumberError = MutableLiveData<Int>()
    // Secret Question Error
    val secretQuestionError = MutableLiveData<Int>()
    // Secret Answer Error
    val secretAnswerError = MutableLiveData<Int>()

    init {

        secretQuestions.value=ArrayList()
        secretAnswers.value=ArrayList()
    }



    private fun validationOnIdentityNumber(): Boolean {
        if (identityNumber.value.isNullOrEmpty()) {
            identityNumberError.value = R.string.identify_card_error_empty
            return false
        }
        // Once the value is known to be non-empty, any length other than nine fails, so "12345678"
        // gets the length error; the characters themselves are not checked.
        if (identityNumber.value!!.length != 9) {
            identityNumberError.value = R.string.identify_card_error_not_exactly_ten
            return false
        }
        // Zero clears the error, since real Android resource ids are never zero.
        identityNumberError.value = 0
        return true
    }


    // ------ Button Click Action Region ------ //
    // Handle Click Define Methods
    fun onClickLoginBtn(){

        val isOnIdentityNumberValid=validationOnIdentityNumber()
        val isOnSecretQuestionValid=validationOnIdentityNumber()

        if (isOnIdentityNumberValid&&isOnSecretQuestionValid){
            doAction.value = NavigationAction.GO_TO_VERIFY
        }

    }


    fun onStart(){


        var tempAdapter=ArrayList<SecretQuestion>()

        // Assigning a new empty list clears whatever questions were held before, each time the
        // screen starts.
        secretQuestions.value=tempAdapter

        var tempSecretAnswers=ArrayList<SecretAnswer>()
        secretAnswers.value=tempSecretAnswers
    }
}
