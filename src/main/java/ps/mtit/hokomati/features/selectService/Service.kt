/*
 * Defines a service record as an Android Parcelable so it can be passed between components,
 * carrying multilingual names and descriptions, timing values, numeric ids, flag fields, and a
 * list of delivery locations. A parcel is built by writeToParcel and read back field by field by
 * the secondary constructor, so the two must keep the same field order and encodings. The CREATOR
 * companion connects the Android Parcelable machinery to that constructor. The equals, hashCode
 * and toString overrides each cover all thirty-one constructor properties, so a copy that has been
 * round-tripped through a parcel compares equal to its source.
 */
package ps.mtit.hokomati.features.selectService

import android.os.Parcel
import android.os.Parcelable
import ps.mtit.hokomati.features.orderDetails.payment.models.DeliveryLocationItem

/**
 * Every property has a default, so a bare Service() is valid. The var properties can change after
 * construction, and any change also changes the result of hashCode and equals.
 */
data class Service(
    var name: String = "",
    var nameEn : String = "",
    var nameAr : String = "",
    val description: String = "",
    val descriptionAr: String = "",
    val descriptionEn: String = "",
    val code: String = "",
    val responseTime: Int = 0,
    val resolutionTime: Int = 0,
    val serviceFees: Double = 0.0,
    val impactId: Int = 0,
    var organizationId: Int = 0,
    var serviceTypeId: Int = 0,
    val currentStatusId: Int = 0,
    val serviceStatusEnum: Int = 0,
    val supervisorId: Int = 0,
    val currencyId: Int = 0,
    val workFlowId: Int = 0,
    val responseTimeType: Int = 0,
    val resolutionTimeType: Int = 0,
    val isPrepaid: Boolean = false,
    val isPostpaid: Boolean = false,
    val isPriceCalculated: Boolean = false,
    val isAllowCopies: Boolean = false,
    val isAssignedToWorkGroup: Boolean = false,
    val hasComponent: Boolean = false,
    var hasForm: Boolean = false,
    var formId: Int = 0,
    var id: Int = 0,
    var isDeliveryService: Boolean = false,
    val deliveryLocationList: List<DeliveryLocationItem> = listOf()
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Booleans come back as an int
     * compared with zero. The !! on each string throws NullPointerException if the parcel holds a
     * null there; this writer never writes one, because every string property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        // item count followed by the items, without per-item markers
        List(parcel.readInt()) { DeliveryLocationItem.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Lists each property as name=value in declaration order. Nested delivery items appear through
     * their own toString.
     */
    override fun toString(): String {
        return "Service(name=$name, nameEn=$nameEn, nameAr=$nameAr, description=$description, descriptionAr=$descriptionAr, descriptionEn=$descriptionEn, code=$code, responseTime=$responseTime, resolutionTime=$resolutionTime, serviceFees=$serviceFees, impactId=$impactId, organizationId=$organizationId, serviceTypeId=$serviceTypeId, currentStatusId=$currentStatusId, serviceStatusEnum=$serviceStatusEnum, supervisorId=$supervisorId, currencyId=$currencyId, workFlowId=$workFlowId, responseTimeType=$responseTimeType, resolutionTimeType=$resolutionTimeType, isPrepaid=$isPrepaid, isPostpaid=$isPostpaid, isPriceCalculated=$isPriceCalculated, isAllowCopies=$isAllowCopies, isAssignedToWorkGroup=$isAssignedToWorkGroup, hasComponent=$hasComponent, hasForm=$hasForm, formId=$formId, id=$id, isDeliveryService=$isDeliveryService, deliveryLocationList=$deliveryLocationList)"
    }

    /**
     * Folds the properties in declaration order, multiplying by 31 before each addition and
     * wrapping on Int overflow. Ints are added as they are, and Double, Boolean, String and List
     * use their own hashCode. Example: two services that differ only by 1 in id differ by 961
     * here, because two more fields follow id and each multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + nameEn.hashCode()
        result = 31 * result + nameAr.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + descriptionAr.hashCode()
        result = 31 * result + descriptionEn.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + responseTime
        result = 31 * result + resolutionTime
        result = 31 * result + serviceFees.hashCode()
        result = 31 * result + impactId
        result = 31 * result + organizationId
        result = 31 * result + serviceTypeId
        result = 31 * result + currentStatusId
        result = 31 * result + serviceStatusEnum
        result = 31 * result + supervisorId
        result = 31 * result + currencyId
        result = 31 * result + workFlowId
        result = 31 * result + responseTimeType
        result = 31 * result + resolutionTimeType
        result = 31 * result + isPrepaid.hashCode()
        result = 31 * result + isPostpaid.hashCode()
        result = 31 * result + isPriceCalculated.hashCode()
        result = 31 * result + isAllowCopies.hashCode()
        result = 31 * result + isAssignedToWorkGroup.hashCode()
        result = 31 * result + hasComponent.hashCode()
        result = 31 * result + hasForm.hashCode()
        result = 31 * result + formId
        result = 31 * result + id
        result = 31 * result + isDeliveryService.hashCode()
        result = 31 * result + deliveryLocationList.hashCode()
        return result
    }

    /**
     * Checks the same properties that hashCode uses, so equal objects always hash alike. The
     * javaClass test also rejects null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Service

        if (name != other.name) return false
        if (nameEn != other.nameEn) return false
        if (nameAr != other.nameAr) return false
        if (description != other.description) return false
        if (descriptionAr != other.descriptionAr) return false
        if (descriptionEn != other.descriptionEn) return false
        if (code != other.code) return false
        if (responseTime != other.responseTime) return false
        if (resolutionTime != other.resolutionTime) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with serviceFees.hashCode().
        if (serviceFees.compareTo(other.serviceFees) != 0) return false
        if (impactId != other.impactId) return false
        if (organizationId != other.organizationId) return false
        if (serviceTypeId != other.serviceTypeId) return false
        if (currentStatusId != other.currentStatusId) return false
        if (serviceStatusEnum != other.serviceStatusEnum) return false
        if (supervisorId != other.supervisorId) return false
        if (currencyId != other.currencyId) return false
        if (workFlowId != other.workFlowId) return false
        if (responseTimeType != other.responseTimeType) return false
        if (resolutionTimeType != other.resolutionTimeType) return false
        if (isPrepaid != other.isPrepaid) return false
        if (isPostpaid != other.isPostpaid) return false
        if (isPriceCalculated != other.isPriceCalculated) return false
        if (isAllowCopies != other.isAllowCopies) return false
        if (isAssignedToWorkGroup != other.isAssignedToWorkGroup) return false
        if (hasComponent != other.hasComponent) return false
        if (hasForm != other.hasForm) return false
        if (formId != other.formId) return false
        if (id != other.id) return false
        if (isDeliveryService != other.isDeliveryService) return false
        // List equality is by size and by element-wise equals, in order, so the same locations in
        // a different order make the services unequal.
        if (deliveryLocationList != other.deliveryLocationList) return false

        return true
    }

    /**
     * Zero declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any property added to the class must be written here and read in the constructor at the same
     * position. Otherwise every later value is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(nameEn)
        dest.writeString(nameAr)
        dest.writeString(description)
        dest.writeString(descriptionAr)
        dest.writeString(descriptionEn)
        dest.writeString(code)
        dest.writeInt(responseTime)
        dest.writeInt(resolutionTime)
        dest.writeDouble(serviceFees)
        dest.writeInt(impactId)
        dest.writeInt(organizationId)
        dest.writeInt(serviceTypeId)
        dest.writeInt(currentStatusId)
        dest.writeInt(serviceStatusEnum)
        dest.writeInt(supervisorId)
        dest.writeInt(currencyId)
        dest.writeInt(workFlowId)
        dest.writeInt(responseTimeType)
        dest.writeInt(resolutionTimeType)
        // Booleans are stored as ints, 1 for true and 0 for false, because the constructor decodes
        // them with != 0.
        dest.writeInt(if (isPrepaid) 1 else 0)
        dest.writeInt(if (isPostpaid) 1 else 0)
        dest.writeInt(if (isPriceCalculated) 1 else 0)
        dest.writeInt(if (isAllowCopies) 1 else 0)
        dest.writeInt(if (isAssignedToWorkGroup) 1 else 0)
        dest.writeInt(if (hasComponent) 1 else 0)
        dest.writeInt(if (hasForm) 1 else 0)
        dest.writeInt(formId)
        dest.writeInt(id)
        dest.writeInt(if (isDeliveryService) 1 else 0)
        // The count comes first so the constructor knows how many items to read. An empty list
        // writes 0, and reading it builds an empty list. Each item writes its own fields directly,
        // with no null or type marker, and DeliveryLocationItem.CREATOR must read them back in the
        // same layout.
        dest.writeInt(deliveryLocationList.size)
        for (item in deliveryLocationList) {
            item.writeToParcel(dest, flags)
        }
    }

    /**
     * Because the companion is named CREATOR, it is exposed as the static CREATOR field that
     * Android looks up when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
