// Stand-in for Cloud Firestore's collection: see FirebaseFirestore.
package com.google.firebase.firestore

class CollectionReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    private val idCharacters = ('A'..'Z') + ('a'..'z') + ('0'..'9')

    fun document() = document((1..20).map { idCharacters.random() }.joinToString(""))

    /**
     * The id is not checked here. Firestore throws when the id would make the path name a
     * collection rather than a document.
     */
    fun document(id: String) = DocumentReference(store, "$path/$id")
}
