/*
 * Produces a FileRepositoryImpl wrapping a FileApi. The FileApi is resolved from a provider each
 * time get runs, and newInstance offers direct construction from an existing client.
 */
package name.lifelines.app.domain.repository;

import com.dornetia.app.api.FileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  private final Provider<FileApi> fileApiProvider;

  public FileRepositoryImpl_Factory(Provider<FileApi> fileApiProvider) {
    this.fileApiProvider = fileApiProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    // A new repository is returned every time get is called; this class shares no instances
    // between calls.
    return newInstance(fileApiProvider.get());
  }

  public static FileRepositoryImpl_Factory create(Provider<FileApi> fileApiProvider) {
    return new FileRepositoryImpl_Factory(fileApiProvider);
  }

  public static FileRepositoryImpl newInstance(FileApi fileApi) {
    return new FileRepositoryImpl(fileApi);
  }
}
