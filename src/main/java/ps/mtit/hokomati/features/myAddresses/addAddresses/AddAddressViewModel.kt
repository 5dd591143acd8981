/*
 * Backs an add-or-edit address form. It loads governorates, then the localities of the chosen
 * governorate, keeps the user's choices and text fields, validates them and posts them as one
 * create-or-edit request. init must be called first: it stores the address being edited, if any,
 * and starts the governorate fetch, whose success preselects that address's governorate, which in
 * turn fetches localities and preselects its locality. Each selection is held twice: in a private
 * field, read by validation and body building, and in LiveData for the screen. Loading, validation
 * errors, request errors and success reach the screen only through LiveData.
 */
package ps.mtit.hokomati.features.myAddresses.addAddresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import app.ui.helpers.getPersonId
import ps.mtit.hokomati.features.myAddresses.models.AddAddressBody
import ps.mtit.hokomati.features.myAddresses.models.AddressItem
import ps.mtit.hokomati.features.myAddresses.models.AllGovernorateResponse
import ps.mtit.hokomati.features.myAddresses.models.AllLocalityResponse
import ps.mtit.hokomati.features.myAddresses.models.GovernorateItem
import ps.mtit.hokomati.features.myAddresses.models.LocalityItem
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class AddAddressViewModel : MainViewModel2() {

    companion object {
        /**
         * Limit on description characters: a 250-character description passes, while 251 adds
         * ADDRESS_DESCRIPTION_EXCEEDS_MAX_LENGTH.
         */
        const val ADDRESS_DESCRIPTION_MAX_LENGTH = 250
    }

    private val _addressItemLiveData: MutableLiveData<AddressItem> = MutableLiveData()
    val addressItemLiveData: LiveData<AddressItem> = _addressItemLiveData
    /**
     * A non-null value means edit mode: its personAddress id goes into the request body, and its
     * governorate and locality ids drive preselection. Assigning null leaves addressItemLiveData
     * holding its last value.
     */
    var addressItem: AddressItem? = null
        set(value) {
            field = value
            if (value != null) _addressItemLiveData.value = value
        }
    fun init(addressItem: AddressItem?) {
        this.addressItem = addressItem
        getAllGovernorateList()
    }

    private val _selectedGovernorateItemLiveData: MutableLiveData<GovernorateItem> =
        MutableLiveData()
    val selectedGovernorateItemLiveData: LiveData<GovernorateItem> =
        _selectedGovernorateItemLiveData
    /**
     * Read by validate and createAddEditAddressBody, and kept in step with its LiveData by the
     * private setSelectedGovernorateItem.
     */
    private var selectedGovernorateItem: GovernorateItem? = null

    private val _allGovernorateLiveData: MutableLiveData<List<GovernorateItem>> = MutableLiveData()
    val allGovernorateLiveData: LiveData<List<GovernorateItem>> = _allGovernorateLiveData

    private val _selectedLocalityItemLiveData: MutableLiveData<LocalityItem?> = MutableLiveData()
    val selectedLocalityItemLiveData: LiveData<LocalityItem?> = _selectedLocalityItemLiveData
    private var selectedLocalityItem: LocalityItem? = null
    private val _allLocalityLiveData: MutableLiveData<List<LocalityItem>> = MutableLiveData()
    val allLocalityLiveData: LiveData<List<LocalityItem>> = _allLocalityLiveData
    /**
     * Free-text fields written directly by the screen; validate treats null like empty, and the
     * body sends null as an empty string.
     */
    var addressTitle: String? = null
    var addressDescription: String? = null
    var postalCode: String? = null
    private val _isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData
    private val _validationErrorsLiveData: MutableLiveData<List<AddEditAddressValidationErrors>> =
        MutableLiveData()
    val validationErrorsLiveData: LiveData<List<AddEditAddressValidationErrors>> =
        _validationErrorsLiveData

    private fun createAddEditAddressBody(): AddAddressBody {
        val title = addressTitle ?: ""
        val code = postalCode ?: ""
        // The !! operators assume validate has already rejected a missing governorate or locality,
        // so this must only run after validate returns an empty list. The id below stays null when
        // no address is being edited.
        val governorateId = selectedGovernorateItem?.governorate?.id!!
        val localityId = selectedLocalityItem?.locality?.id!!
        val personId = getPersonId()
        val description = addressDescription ?: ""
        val id = addressItem?.personAddress?.id
        val body = AddAddressBody(description, title, governorateId, id, localityId, personId, code)

        return body
    }

    /**
     * MaxResultCount=1000 asks for the whole list in one page. A body that parses to null falls
     * back to an empty AppResponse, and if no governorate data can be read, nothing is published.
     */
    private fun getAllGovernorateList() {
        val url = "https://portal.example/api/services/app/Governorates/GetAll?MaxResultCount=1000"
        RequestManager.get(url, object : ResponseCallback {
            override fun onSuccess(response: String) {
                val result = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val allGovernorateResponse = result.getCustomDataAsObject(AllGovernorateResponse::class)
                if (allGovernorateResponse != null) {
                    _allGovernorateLiveData.value = allGovernorateResponse.items
                    // In edit mode this chains the locality load. It passes -1 when the address
                    // has no governorate id, and the Int overload's first() throws if no loaded
                    // item has the id.
                    addressItem?.let { addressItem ->
                        setSelectedGovernorateItem(addressItem.personAddress?.governorateId ?: -1)
                    }
                }
            }

            override fun onFailure(response: String) {
                showErrorMessage.value = response
            }
        })
    }

    /**
     * GovernorateIdFilter limits the reply to that governorate's localities, and the result
     * replaces the whole locality list.
     */
    private fun getSelectedGovernorateLocalities(governorateId: Int) {
        val url = "https://portal.example/api/services/app/Localities/GetAll?GovernorateIdFilter=$governorateId&MaxResultCount=1000"
        RequestManager.get(url, object : ResponseCallback {
            override fun onSuccess(response: String) {
                val result = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val allLocalityResponse =
                    result.getCustomDataAsObject(AllLocalityResponse::class)
                if (allLocalityResponse != null) {
                    _allLocalityLiveData.value = allLocalityResponse.items
                    // This runs on every locality load while editing, including after the user
                    // picks another governorate, so the edited address's locality is either
                    // reapplied or the selection becomes null.
                    if (addressItem != null) {
                        // Null if the address's locality is not in the loaded list
                        val localityItem = _allLocalityLiveData.value?.firstOrNull { it.locality.id == addressItem?.personAddress?.localityId }
                        setSelectedLocalityItem(localityItem)
                    }
                }
            }

            override fun onFailure(response: String) {
                showErrorMessage.value = response
            }
        })
    }

    /**
     * The item is stored before the fetch so validation sees it at once. Because the locality
     * fetch answers later, the locality list still belongs to the previous governorate until then.
     * Both !! operators require a non-null item with an id.
     */
    private fun setSelectedGovernorateItem(governorateItem: GovernorateItem?) {
        selectedGovernorateItem = governorateItem
        getSelectedGovernorateLocalities(governorateItem?.governorate?.id!!)
        _selectedGovernorateItemLiveData.value = governorateItem!!
    }

    private fun setSelectedLocalityItem(localityItem: LocalityItem?) {
        selectedLocalityItem = localityItem
        _selectedLocalityItemLiveData.value = localityItem
    }

    /**
     * Collects every failing rule instead of stopping at the first, so the screen can flag all
     * fields together; an empty list means the form can be sent.
     */
    private fun validate(): List<AddEditAddressValidationErrors> {
        val errors = mutableListOf<AddEditAddressValidationErrors>()

        if (addressTitle.isNullOrEmpty()) {
            errors.add(AddEditAddressValidationErrors.ADDRESS_TITLE_REQUIRED)
        }

        if (selectedGovernorateItem == null) {
            errors.add(AddEditAddressValidationErrors.GOVERNORATE_REQUIRED)
        }

        if (selectedLocalityItem == null) {
            errors.add(AddEditAddressValidationErrors.LOCALITY_REQUIRED)
        }

        if (postalCode.isNullOrEmpty()) {
            errors.add(AddEditAddressValidationErrors.POSTAL_CODE_REQUIRED)
        } else {
            // Accepts P followed by exactly seven digits: "P1234567" passes, while "P123456" and
            // "p1234567" add POSTAL_CODE_INVALID.
            val regex = Regex("^P\\d{7}$")
            if (!regex.matches(postalCode ?: "")) {
                errors.add(AddEditAddressValidationErrors.POSTAL_CODE_INVALID)
            }
        }

        if ((addressDescription ?: "").length > ADDRESS_DESCRIPTION_MAX_LENGTH) {
            errors.add(AddEditAddressValidationErrors.ADDRESS_DESCRIPTION_EXCEEDS_MAX_LENGTH)
        }

        return errors
    }


    /**
     * When validation finds errors, nothing is sent and only validationErrorsLiveData changes.
     * Otherwise loading is set to true and cleared in either callback.
     */
    fun addEditAddress() {
        val validationErrors = validate()
        if (validationErrors.isEmpty()) {
            _isLoadingLiveData.value = true

            val url = "https://portal.example/api/services/app/PersonAddresses/CreateOrEdit"
            val body = createAddEditAddressBody()
            // with brings the AddAddressBody companion into scope as a receiver, so toJson on body
            // resolves through it.
            val bodyJson = with(AddAddressBody) { body.toJson() }
            RequestManager.postJsonObject(url, bodyJson, object : ResponseCallback {
                override fun onSuccess(response: String) {
                    val result = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val allLocalityResponse =
                        result.result?.let { result.getCustomDataAsObject(AllLocalityResponse::class) }
                    if (allLocalityResponse != null) _allLocalityLiveData.value = allLocalityResponse.items

                    _isLoadingLiveData.value = false
                    isSuccessResponse.value = true
                }

                override fun onFailure(response: String) {
                    showErrorMessage.value = response
                    _isLoadingLiveData.value = false
                }
            })
        } else {
            _validationErrorsLiveData.value = validationErrors
        }
    }

    /**
     * Returns null before the list loads and -1 when nothing matches, for example when there is no
     * selection; otherwise it returns the index for the picker.
     */
    fun getGovernorateItemPosition(): Int? {
        return _allGovernorateLiveData.value?.indexOfFirst { it.governorate.id == selectedGovernorateItem?.governorate?.id }
    }

    fun getLocalityItemPosition(): Int? {
        return _allLocalityLiveData.value?.indexOfFirst { it.locality.id == selectedLocalityItem?.locality?.id }
    }

    /**
     * Matches the shown name in either language. first() throws if no name matches, and a list
     * that has not loaded yields null, which the private setter's !! rejects.
     */
    fun onGovernorateSelected(text: CharSequence) {
        val governorate = _allGovernorateLiveData.value?.first {
            it.governorate.nameAr == text ||
                    it.governorate.nameEn == text
        }
        setSelectedGovernorateItem(governorate)
        // Clears the locality at once because the old one belongs to the previous governorate; in
        // edit mode the pending locality load may set it again.
        setSelectedLocalityItem(null)
    }

    /**
     * The position indexes the current locality list, so it must come from a view of
     * allLocalityLiveData; get throws when the position is out of range.
     */
    fun onLocalitySelected(position: Int) {
        val localityList = _allLocalityLiveData.value
        val selectedItem = localityList?.get(position)
        setSelectedLocalityItem(selectedItem)
    }

    /**
     * Guarded on the governorate list having loaded. first() throws when no loaded locality has
     * this id, and a locality list that has not loaded selects null.
     */
    fun setSelectedLocalityItem(localityId: Int) {
        if (_allGovernorateLiveData.value != null) {
            val selectedItem = _allLocalityLiveData.value?.first { it.locality.id == localityId }
            setSelectedLocalityItem(selectedItem)
        }
    }

    /**
     * Does nothing until governorates load; after that, it looks the id up and runs the full
     * selection, including the locality fetch.
     */
    fun setSelectedGovernorateItem(governorateId: Int) {
        if (_allGovernorateLiveData.value != null) {
            val selectedItem = _allGovernorateLiveData.value?.first { it.governorate.id == governorateId }
            setSelectedGovernorateItem(selectedItem)
        }
    }
}
