// Stand-in for Firebase (its servers can't be had): the Kotlin entry object the product extensions hang on.
package com.google.firebase

object Firebase
