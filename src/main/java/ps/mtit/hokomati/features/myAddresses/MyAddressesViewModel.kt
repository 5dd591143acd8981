/*
 * Fetches the address list from the server and publishes it through myAddressesLiveData.
 * Construction starts the first fetch right away, and refresh or a successful delete repeats it.
 * Each request sets isLoading to true and sets it back to false in both callbacks. On failure, the
 * response text goes to showErrorMessage.
 */
package ps.mtit.hokomati.features.myAddresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import app.models.MainViewModel2
import ps.mtit.hokomati.features.myAddresses.models.AddressItem
import ps.mtit.hokomati.features.myAddresses.models.MyAddressesResponse
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class MyAddressesViewModel : MainViewModel2() {

    private val _myAddressesLiveData = MutableLiveData<List<AddressItem>>()
    val myAddressesLiveData: LiveData<List<AddressItem>> = _myAddressesLiveData

    init {
        getMyAddresses()
    }

    private fun getMyAddresses() {
        isLoading.value = true
        RequestManager.get("https://admin.service.example/api/services/app/PersonAddresses/GetAll?MaxResultCount=1000",
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    showErrorMessage.value = response
                    isLoading.value = false
                }

                override fun onSuccess(response: String) {
                    // A null parse result falls back to an empty AppResponse, so the next step
                    // always has an object to read.
                    val appResponse: AppResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val data = appResponse.getCustomDataAsObject<MyAddressesResponse>(MyAddressesResponse::class)
                    // If no MyAddressesResponse can be read, the list keeps its previous value,
                    // but loading still ends.
                    data?.let {
                        _myAddressesLiveData.value = it.items
                    }
                    isLoading.value = false
                }
            })


    }

    fun deleteAddressForId(address: AddressItem) {
        isLoading.value = true
        // When personAddress or its id is null, the request is sent with -1 as the Id.
        RequestManager.delete("https://admin.service.example/api/services/app/PersonAddresses/Delete?Id=" + (address.personAddress?.id
            ?: -1), object : ResponseCallback {
            override fun onFailure(response: String) {
                showErrorMessage.value = response
                isLoading.value = false
            }

            override fun onSuccess(response: String) {
                refresh()
                isLoading.value = false
            }
        }
        )
    }

    fun refresh() {
        getMyAddresses()
    }
}
