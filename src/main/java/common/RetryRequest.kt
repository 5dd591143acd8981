package common

import android.view.View

// R8-merged view holder of the attachment picker's layout: its root, the layout's mark and the two buttons.
class RetryRequest(root: View, val cameraButton: View, kind: Int, val fileButton: View)
