/*
 * Maps each integer request status code to its string, color and drawable resources. fromInt turns
 * a code into a constant, and toTypeStatus turns a constant into a TypeStatus carrying its
 * localized label.
 */
package ps.mtit.hokomati.features.main.home

import android.content.Context
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.filterOrders.TypeStatus

enum class RequestTypeStatus(val value: Int, val text: Int, val color: Int, val icon: Int) {
    /**
     * Fallback that fromInt returns for any unmatched code; all four of its fields are 0.
     */
    TYPE_UNKNOWN(0, 0, 0, 0),


    TYPE_SAVED(
        1,
        R.string.type_saved,
        R.color.type_saved,
        R.drawable.type_saved
    ),


    TYPE_SUBMITTED(
        2,
        R.string.type_submitted,
        R.color.type_submitted,
        R.drawable.type_submitted
    ),


    TYPE_REJECTED(
        3,
        R.string.type_rejected,
        R.color.type_rejected,
        R.drawable.type_rejected
    ),

    TYPE_PAYABLE(
        4,
        R.string.type_payable,
        R.color.type_payable,
        R.drawable.type_payable
    ),

    TYPE_PAID(
        5,
        R.string.type_paid,
        R.color.type_paid,
        R.drawable.type_paid
    ),

    TYPE_UNDER_SUPERVISOR(
        6,
        R.string.type_under_supervisor,
        R.color.type_under_supervisor,
        R.drawable.under_supervisor
    ),

    TYPE_COMPLETED(
        7,
        R.string.type_completed,
        R.color.type_completed,
        R.drawable.type_completed
    ),

    /**
     * Canceled reuses the rejected drawable. No status uses code 9, so TYPE_NEW is 10.
     */
    TYPE_CANCELED(
        8,
        R.string.type_canceled,
        R.color.type_canceled,
        R.drawable.type_rejected
    ),


    TYPE_NEW(
        10,
        R.string.type_new,
        R.color.type_new,
        R.drawable.type_new
    );

    companion object {
        /**
         * Scans the constants in declaration order for a matching value. For example, fromInt(10)
         * gives TYPE_NEW, while fromInt(9) or fromInt(-1) gives TYPE_UNKNOWN.
         */
        fun fromInt(id: Int) = values().firstOrNull { it.value == id } ?: TYPE_UNKNOWN
    }

    fun toTypeStatus(context: Context): TypeStatus {
        // The label is resolved through the given context, so it follows that context's language
        // resources.
        return TypeStatus(context.getString(text), this)
    }
}
