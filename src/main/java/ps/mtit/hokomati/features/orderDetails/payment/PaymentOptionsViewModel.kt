/*
 * Loads what an order's payment step needs and tracks the user's choices. init starts a chain of
 * GET requests: delivery locations for the request, then post offices, then saved addresses. Each
 * success starts the next request; any failure, an empty location list or the final address
 * response clears isLoading. Private selection fields push changes to LiveData through their
 * setters, and the selection methods clear the other choice, so at most one of address and post
 * office is set. validate gates the result, and getPaymentOptionItem packs the current selections
 * for the request.
 */
package ps.mtit.hokomati.features.orderDetails.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import net.ixleza.ResponseCallback
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.myAddresses.models.AddressItem
import ps.mtit.hokomati.features.myAddresses.models.MyAddressesResponse
import ps.mtit.hokomati.features.orderDetails.payment.models.DeliveryLocationItem
import ps.mtit.hokomati.features.orderDetails.payment.models.DeliveryOptions
import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem
import ps.mtit.hokomati.features.orderDetails.payment.models.PostOfficeItem
import ps.mtit.hokomati.features.orderDetails.payment.models.PostOfficesResponse
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class PaymentOptionsViewModel : MainViewModel2() {
    private val _isDeliveryServiceLiveData = MutableLiveData<Boolean>()
    val isDeliveryServiceLiveData: LiveData<Boolean> = _isDeliveryServiceLiveData
    /**
     * Every assignment goes through LiveData.value, so it must run on the main thread, and
     * observers are notified even when the value repeats.
     */
    private var isDeliveryService: Boolean = false
        set(value) {
            field = value
            _isDeliveryServiceLiveData.value = value
        }

    // Clearing the selection keeps the last value in the live data
    private var selectedAddress: AddressItem? = null
        set(value) {
            field = value
            if (value != null) {
                _selectedAddressLiveData.value = value
            }
        }

    /**
     * As with selectedAddress, assigning null here leaves the post office live data on its last
     * item, so observers never see the clear.
     */
    private var selectedPostOffice: PostOfficeItem? = null
        set(value) {
            field = value
            if (value != null) {
                _selectedPostOfficeLiveData.value = value
            }
        }

    /**
     * Holds a view id from R rather than a server code, starts at the cod_payment_option id, and
     * is passed unchanged into PaymentOptionItem.
     */
    var selectedPaymentOptionId: Int = R.id.cod_payment_option

    /**
     * Changed only by updateSelectedDeliveryOption; getMyAddresses posts MY_ADDRESS to the live
     * data without touching this field.
     */
    private var selectedDeliveryOption: DeliveryOptions = DeliveryOptions.MY_ADDRESS
    private val _selectedDeliveryOptionLiveData = MutableLiveData<DeliveryOptions>()
    val selectedDeliveryOptionLiveData: LiveData<DeliveryOptions> = _selectedDeliveryOptionLiveData

    private var _selectedAddressLiveData: MutableLiveData<AddressItem?> = MutableLiveData()
    var selectedAddressLiveData: LiveData<AddressItem?> = _selectedAddressLiveData

    private val _myAddressesLiveData: MutableLiveData<List<AddressItem>> = MutableLiveData()
    val myAddressesLiveData: LiveData<List<AddressItem>> = _myAddressesLiveData

    private var _selectedPostOfficeLiveData: MutableLiveData<PostOfficeItem?> = MutableLiveData()
    var selectedPostOfficeLiveData: LiveData<PostOfficeItem?> = _selectedPostOfficeLiveData

    private val _postOfficesLiveData: MutableLiveData<List<PostOfficeItem>> = MutableLiveData()
    val postOfficesLiveData: LiveData<List<PostOfficeItem>> = _postOfficesLiveData

    // Location id 1 is delivery to my address, id 2 is pickup at a post office
    var deliveryLocationListList: List<DeliveryLocationItem> = listOf()
        set(value) {
            field = value
            // The setter reads the property after assigning it, so both live data follow the new
            // list. For example, a list holding only id 1 posts that item for my address and null
            // for the post office.
            _myAddressDeliveryLocation.value = deliveryLocationListList.firstOrNull { it.id == 1 }
            _postOfficeDeliveryLocation.value = deliveryLocationListList.firstOrNull { it.id == 2 }
        }

    private val _myAddressDeliveryLocation: MutableLiveData<DeliveryLocationItem?> =
        MutableLiveData()
    val myAddressDeliveryLocation: LiveData<DeliveryLocationItem?> = _myAddressDeliveryLocation

    private val _postOfficeDeliveryLocation: MutableLiveData<DeliveryLocationItem?> =
        MutableLiveData()
    val postOfficeDeliveryLocation: LiveData<DeliveryLocationItem?> = _postOfficeDeliveryLocation

    fun getPaymentOptionItem(
        requestId: String
    ): PaymentOptionItem {
        // Any option other than MY_ADDRESS maps to 2.
        val deliveryTypeId = if (selectedDeliveryOption == DeliveryOptions.MY_ADDRESS) 1 else 2
        // When delivery service is off, both ids are null here, because setIsDeliveryService
        // cleared both selections.
        val selectedAddressId = selectedAddress?.personAddress?.id
        val selectedPostOfficeId = selectedPostOffice?.postOffice?.id
        return PaymentOptionItem(
            requestId,
            selectedAddressId,
            selectedPostOfficeId,
            isDeliveryService,
            deliveryTypeId,
            selectedPaymentOptionId,
        )
    }

    private fun getDeliveryOptionsList(requestId: String) {
        val url =
            "https://backend.example/api/services/app/Requests/GetDeliveryLocation?requestId=$requestId"
        RequestManager.get(url, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                val appResponse: AppResponse =
                    com.google.gson.Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val customDataAsArray: MutableList<DeliveryLocationItem> =
                    appResponse.getCustomDataAsArray(DeliveryLocationItem::class)
                // An empty list ends the chain here. Post offices and addresses are never fetched,
                // and the location list keeps its earlier value, which is empty on first load, so
                // validate returns false.
                if (customDataAsArray.isNotEmpty()) {
                    deliveryLocationListList = customDataAsArray
                    getPostOffices()
                } else {
                    isLoading.value = false
                }
            }
        })
    }

    private fun getMyAddresses() {
        val url =
            "https://backend.example/api/services/app/PersonAddresses/GetAll?MaxResultCount=1000"
        RequestManager.get(url, object : ResponseCallback {
            override fun onFailure(response: String) {
                showErrorMessage.value = response
                isLoading.value = false
            }

            override fun onSuccess(response: String) {

                val appResponse: AppResponse =
                    com.google.gson.Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val customDataAsObject: MyAddressesResponse? =
                    appResponse.getCustomDataAsObject(MyAddressesResponse::class)
                // A null result leaves the address list unset, so onMyAddressSelected then selects
                // null.
                if (customDataAsObject != null) {
                    _myAddressesLiveData.value = customDataAsObject.items
                }
                // This is the last step of the chain, so loading ends here and MY_ADDRESS is
                // posted as the option to show first.
                isLoading.value = false
                _selectedDeliveryOptionLiveData.value = DeliveryOptions.MY_ADDRESS
            }
        })
    }

    private fun getPostOffices() {
        val url =
            "https://backend.example/api/services/app/PostOffices/GetAll?MaxResultCount=1000"
        RequestManager.get(url, object : ResponseCallback {
            override fun onFailure(response: String) {
                showErrorMessage.value = response
                isLoading.value = false
            }

            override fun onSuccess(response: String) {

                val appResponse: AppResponse =
                    com.google.gson.Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val customDataAsObject: PostOfficesResponse? =
                    appResponse.getCustomDataAsObject(PostOfficesResponse::class)
                if (customDataAsObject != null) {
                    _postOfficesLiveData.value = customDataAsObject.items
                }
                // Addresses are still fetched when the post office data parsed to null; only a
                // request failure stops the chain.
                getMyAddresses()
            }
        })
    }

    /**
     * This is the single entry point for loading. It shows loading before the chain starts and
     * leaves it to the callbacks to clear it.
     */
    fun init(requestId: String) {
        isLoading.value = true
        getDeliveryOptionsList(requestId)
    }

    fun onMyAddressSelected(position: Int) {
        // The other choice is cleared first, so at most one selection is set afterwards.
        selectedPostOffice = null

        // Position must index the last posted list; before that list loads, value is null and the
        // selection becomes null.
        selectedAddress = _myAddressesLiveData.value?.get(position)
    }

    fun onPostOfficeSelected(position: Int) {
        selectedAddress = null

        selectedPostOffice = _postOfficesLiveData.value?.get(position)
    }

    fun setIsDeliveryService(checked: Boolean) {
        isDeliveryService = checked
        // Turning the service off drops both choices, so the item carries null address and post
        // office ids.
        if (!checked) {
            selectedAddress = null
            selectedPostOffice = null
        }
    }

    fun updateSelectedDeliveryOption(deliveryOption: DeliveryOptions) {
        selectedDeliveryOption = deliveryOption
        // The choice that no longer matches the option is cleared, so a stale address cannot be
        // sent with a post office option.
        if (deliveryOption == DeliveryOptions.MY_ADDRESS) selectedPostOffice = null else selectedAddress = null
        _selectedDeliveryOptionLiveData.value = deliveryOption
    }

    fun validate(): Boolean {
        // Returns false until a non-empty delivery location list has been set. With delivery
        // service on, an address or a post office must be chosen. For example, service on with
        // neither chosen fails, and service off always passes.
        if (deliveryLocationListList.isEmpty()) return false
        if (isDeliveryService && selectedPostOffice == null && selectedAddress == null) {
            return false
        }
        return true
    }

}
