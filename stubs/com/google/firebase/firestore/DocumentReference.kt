// Stand-in for Cloud Firestore's document: see FirebaseFirestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(path: String) = CollectionReference(store, "${this.path}/$path")

    /**
     * This stub stores a copy at once and returns a completed task. Firestore's task completes
     * only after the server accepts the write.
     */
    fun set(data: Map<String, Any?>): Task<Void> {
        store.documents[path] = HashMap(data)
        return Tasks.forResult(null)
    }
}
