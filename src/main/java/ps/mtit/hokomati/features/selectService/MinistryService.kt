/*
 * Parcelable record of a selectable ministry service: a nested Service plus display strings such
 * as organization, type, status and person. It can be built empty or from a Shortcut. It
 * classifies itself by the Service's serviceTypeId, and its text form is the service name, which
 * the adapter filters on.
 */
package ps.mtit.hokomati.features.selectService

import android.os.Parcelable
import app.ui.helpers.ServiceType
import kotlinx.parcelize.Parcelize
import ps.mtit.hokomati.features.shortcuts.Shortcut

@Parcelize
data class MinistryService(var service: Service = Service(),
                           var impactName: String = "",
                           var organizationName: String = "",
                           var serviceTypeName: String = "",
                           var serviceStatusDescription: String = "",
                           var personFullName: String = "",
                           var currencyName: String = "") : Parcelable {
    /**
     * Mixes the seven constructor properties in declaration order with multiplier 31. These are
     * the same properties the data class equals compares, so equal instances hash alike.
     */
    @Suppress("LocalVariableName")
    override fun hashCode(): Int {
        var result = service.hashCode()
        result = 31 * result + impactName.hashCode()
        result = 31 * result + organizationName.hashCode()
        result = 31 * result + serviceTypeName.hashCode()
        result = 31 * result + serviceStatusDescription.hashCode()
        result = 31 * result + personFullName.hashCode()
        result = 31 * result + currencyName.hashCode()
        return result
    }

    fun isEnquiryService(): Boolean {
        // The elvis binds tighter than ==, so an id matching no ServiceType becomes TYPE_UNKNOWN
        // and the result is false.
        return ServiceType.values().find { e -> e.value == service.serviceTypeId } ?: ServiceType.TYPE_UNKNOWN == ServiceType.TYPE_ENQUIRY
    }

    fun isServiceRequest(): Boolean {
        return ServiceType.values().find { e -> e.value == service.serviceTypeId } ?: ServiceType.TYPE_UNKNOWN == ServiceType.TYPE_SERVICE_REQUEST
    }

    @Suppress("LocalVariableName")
    constructor(shortcut: Shortcut) : this() {
        organizationName = shortcut.ministryName
        personFullName = shortcut.personFullName
        with(service) {
            formId = shortcut.formId
            hasForm = shortcut.hasForm
            name = shortcut.serviceName
            nameAr = shortcut.serviceName
            nameEn = shortcut.serviceName
            id = shortcut.preferredService.serviceId
            organizationId = shortcut.preferredService.ministryId
            serviceTypeId = shortcut.serviceTypeId
        }
    }

    override fun toString(): String {
        return service.name
    }
}
