// Stand-in for the Firebase ktx entry point (see stubs/libs/com/google/firebase/analytics).
package com.google.firebase.ktx

object Firebase
