// Stand-in for lifecycle's ViewModelProviderImpl (hands on to the real ViewModelProvider) and, kind 8,
// for core's InputContentInfoCompat base impl (holds the content uri, description and link uri).
package providers;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.CreationExtras;
import kotlinrt.KClassRef;

public final class ViewModelProviderImpl {
    public ViewModelProvider provider;
    public CreationExtras extras;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    public int kind;

    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory);
        this.extras = extras;
    }

    public ViewModelProviderImpl(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }

    public ViewModel get(KClassRef type, String key) {
        return provider.get(key, type.jClass);
    }
}
