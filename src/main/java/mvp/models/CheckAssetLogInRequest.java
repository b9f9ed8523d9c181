/*
 * An empty type with no fields or methods, so it carries no data.
 */
package mvp.models;

public class CheckAssetLogInRequest {
}
