/*
 * Groups an Android context, a clock and a ConfigValue as read-only properties.
 */
package app.transport

import android.content.Context
import app.config.ConfigValue
import com.google.android.gms.common.util.Clock

class TransportClient(val context: Context, val clock: Clock, val config: ConfigValue)
