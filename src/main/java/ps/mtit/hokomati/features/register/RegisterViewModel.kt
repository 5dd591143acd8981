package ps.mtit.hokomati.features.register

import app.models.MainViewModel2

class RegisterViewModel : MainViewModel2() {

    /** Starts when view is created and ready */
    fun onStart() {

    }

    /** Starts when view is destroyed and killed */
    fun onDestroy() {

    }

}
