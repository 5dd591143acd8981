/*
 * Incident bundles an incident request with its e-form, two lists of status steps,
 * recommendations, display names and permission flags, and lets Android pass it between components
 * as a Parcel. writeToParcel writes every field in one fixed order, and Creator.createFromParcel
 * reads them back in exactly that order. The parcel carries no field names or type markers, so
 * adding, removing or reordering a field means changing both methods the same way. The nested
 * Request, EForm, OrderStep and Recommendation objects write their own fields inline, and each
 * list is preceded by its element count.
 */
package ps.mtit.hokomati.features.incidents

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.main.myOrders.Request
import ps.mtit.hokomati.features.orderDetails.steps.OrderStep

/**
 * incident is the only var property and can be replaced after construction; the three lists are
 * ArrayLists, so their contents can also change even though the references are val.
 */
data class Incident(
    var incident: Request = Request(),
    val eForm: EForm = EForm(),
    val requestStatusList: ArrayList<OrderStep> = ArrayList(),
    val incidentStatusList: ArrayList<OrderStep> = ArrayList(),
    val recommendations: ArrayList<Recommendation> = ArrayList(),
    val serviceName: String = "",
    val personFullName: String = "",
    val impactName: String = "",
    val urgencyName: String = "",
    val priorityName: String = "",
    val currencyName: String = "",
    val requestWorkLogDescription: String = "",
    val canAddRecommendations: Boolean = false,
    val canTakeAction: Boolean = false,
    val canPickTicket: Boolean = false,
    val canBeAssigned: Int = 0,
    val requestStatusDescription: String = "",
    val incidentStatusDescription: String = "",
    val incidentStatusEnum: Int = 0,
    val requestStatusEnum: Int = 0,
    val requestOrganizationName: String = "",
    val assignedTo: String = "",
    val assignedToEnum: Int = 0
) : Parcelable {

    /**
     * Nested objects are written with no null flag or class name, so the reader must know which
     * type comes at each position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        incident.writeToParcel(dest, flags)
        eForm.writeToParcel(dest, flags)
        // The size goes first so the reader knows how many OrderStep records follow. For example,
        // two steps write 2 and then two records, and an empty list writes only 0.
        dest.writeInt(requestStatusList.size)
        requestStatusList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(incidentStatusList.size)
        incidentStatusList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(recommendations.size)
        recommendations.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(serviceName)
        dest.writeString(personFullName)
        dest.writeString(impactName)
        dest.writeString(urgencyName)
        dest.writeString(priorityName)
        dest.writeString(currencyName)
        dest.writeString(requestWorkLogDescription)
        // Booleans are written as 1 or 0, and createFromParcel treats any non-zero value as true.
        dest.writeInt(if (canAddRecommendations) 1 else 0)
        dest.writeInt(if (canTakeAction) 1 else 0)
        dest.writeInt(if (canPickTicket) 1 else 0)
        dest.writeInt(canBeAssigned)
        dest.writeString(requestStatusDescription)
        dest.writeString(incidentStatusDescription)
        dest.writeInt(incidentStatusEnum)
        dest.writeInt(requestStatusEnum)
        dest.writeString(requestOrganizationName)
        dest.writeString(assignedTo)
        dest.writeInt(assignedToEnum)
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These two getters are not stored in the parcel. After unparcelling they are recomputed from
     * incident and incidentStatusEnum.
     */
    val formatRequestDate get() = incident.formatRequestDate
    val incidentStatus get() = IncidentStatus.fromInt(incidentStatusEnum)

    class Creator : Parcelable.Creator<Incident> {
        override fun createFromParcel(parcel: Parcel): Incident {
            // parcelableCreator finds the CREATOR of each type, and the Request must be read first
            // because writeToParcel writes it first.
            val request = parcelableCreator<Request>().createFromParcel(parcel)
            val form = parcelableCreator<EForm>().createFromParcel(parcel)
            val requestStatusCount = parcel.readInt()
            // The count read just before becomes the list's initial capacity, and repeat(0) leaves
            // the list empty.
            val requestStatusList = ArrayList<OrderStep>(requestStatusCount)
            repeat(requestStatusCount) {
                requestStatusList.add(parcelableCreator<OrderStep>().createFromParcel(parcel))
            }
            val incidentStatusCount = parcel.readInt()
            val incidentStatusList = ArrayList<OrderStep>(incidentStatusCount)
            repeat(incidentStatusCount) {
                incidentStatusList.add(parcelableCreator<OrderStep>().createFromParcel(parcel))
            }
            val recommendationCount = parcel.readInt()
            val recommendations = ArrayList<Recommendation>(recommendationCount)
            repeat(recommendationCount) {
                recommendations.add(parcelableCreator<Recommendation>().createFromParcel(parcel))
            }
            // Named arguments are evaluated in the order they are written here, so the readString
            // and readInt calls take values from the parcel in this order. Each !! throws if a
            // string was read back as null.
            return Incident(
                incident = request,
                eForm = form,
                requestStatusList = requestStatusList,
                incidentStatusList = incidentStatusList,
                recommendations = recommendations,
                serviceName = parcel.readString()!!,
                personFullName = parcel.readString()!!,
                impactName = parcel.readString()!!,
                urgencyName = parcel.readString()!!,
                priorityName = parcel.readString()!!,
                currencyName = parcel.readString()!!,
                requestWorkLogDescription = parcel.readString()!!,
                canAddRecommendations = parcel.readInt() != 0,
                canTakeAction = parcel.readInt() != 0,
                canPickTicket = parcel.readInt() != 0,
                canBeAssigned = parcel.readInt(),
                requestStatusDescription = parcel.readString()!!,
                incidentStatusDescription = parcel.readString()!!,
                incidentStatusEnum = parcel.readInt(),
                requestStatusEnum = parcel.readInt(),
                requestOrganizationName = parcel.readString()!!,
                assignedTo = parcel.readString()!!,
                assignedToEnum = parcel.readInt()
            )
        }

        // Android uses this to allocate typed arrays when it unparcels arrays of Incident.
        override fun newArray(size: Int): Array<Incident?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incident> = Creator()
    }
}
