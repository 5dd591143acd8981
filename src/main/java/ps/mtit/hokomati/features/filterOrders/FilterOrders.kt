/*
 * A Parcelable set of order filter choices, where each field stays null until chosen, so the whole
 * filter can travel in an Intent or Bundle.
 */
package ps.mtit.hokomati.features.filterOrders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ps.mtit.hokomati.features.selectMinistry.Ministry
import ps.mtit.hokomati.features.selectService.MinistryService

@Parcelize
data class FilterOrders(
        var status: TypeStatus? = null,
        var ministry: Ministry? = null,
        var ministryService: MinistryService? = null,
        var requestCode: String? = null
) : Parcelable
