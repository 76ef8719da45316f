package androidx.databinding;

/**
 * What a data binding build generates when no binding adapter needs an instance: an empty
 * component, named in the library's and the app's binding signatures.
 */
public interface DataBindingComponent {
}
