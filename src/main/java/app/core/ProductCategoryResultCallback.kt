/*
 * Callback that receives a string id paired with a ProductCategory result.
 */
package app.core

interface ProductCategoryResultCallback {
    fun onResult(id: String, category: ProductCategory);
}
