// Stand-in for Cloud Firestore, which no registry serves and this machine can't reach: a document
// store inside the process.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    /** Each document written, a copy of its fields under its full path. */
    internal val documents = mutableMapOf<String, Map<String, Any?>>()

    fun collection(path: String) = CollectionReference(this, path)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
