/*
 * Declares an empty class named done, with no members or behaviour.
 */
package com.norbera.cardapp.categories

class done {
}
