/*
 * Binds a PDFViewerViewModel to a PDF viewer screen: the view model's pdfFile, defaultPage and
 * isLoading LiveData are observed, and each change sets a bit in mDirtyFlags. executeBindings
 * later reads those bits and pushes only the affected values into the PDFView, the progress bar
 * and the root view. setViewModel and invalidateAll set bits that every group depends on, so the
 * next pass recomputes all values. Every read and write of mDirtyFlags happens under a lock on
 * this object, while the view updates run outside it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;

import ps.mtit.hokomati.features.pdf.BindingAdapterKt;
import ps.mtit.hokomati.features.pdf.PDFViewerViewModel;

public final class PdfViewerBindingImpl extends PdfViewerBinding  {

    public PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root, PDFView pdfView, ProgressBar progressBar,
            View rootView) {
        super(bindingComponent, root, pdfView, progressBar, rootView);
    }

    public PdfViewerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings scans the root for 4 bound views and returns them in an array; the private
        // constructor below takes slots 1 to 3 as the PDF view, progress bar and root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (PDFView) b[1], (ProgressBar) b[2], (View) b[3]);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all values even before a view model is
        // set; with no view model the page becomes 0, the file null and both loading views GONE.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each of the masks 0x19, 0x1a and 0x1c tested in executeBindings
                // (for example 0x10 & 0x19 = 0x10), so this one bit makes every group recompute
                // and plain assignment is enough.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged below; any other id returns false so the caller knows the variable
        // was not taken.
        if (4 == variableId) {
            setViewModel((PDFViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PDFViewerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three group masks, so a new view model makes the next pass re-read and
            // re-register all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the slots passed to updateLiveDataRegistration in
        // executeBindings: 0 is pdfFile, 1 is defaultPage, 2 is isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPdfFile((MutableLiveData<File>) object, fieldId);
            case 1 :
                return onChangeViewModelDefaultPage((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPdfFile(MutableLiveData<File> ViewModelPdfFile, int fieldId) {
        // Only field id 0, the LiveData value change, marks the field dirty and returns true; any
        // other id leaves the flags untouched and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultPage(MutableLiveData<Integer> ViewModelDefaultPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRenderListener viewModelOnRenderListener = null;
        LiveData<Boolean> viewModelIsLoading = null;
        LiveData<Integer> viewModelDefaultPage = null;
        PDFViewerViewModel viewModel = this.viewModel;
        Boolean viewModelIsLoadingGetViewVisibility = null;
        Integer viewModelDefaultPageGet = null;
        File viewModelPdfFileGet = null;
        LiveData<File> viewModelPdfFile = null;
        int viewModelIsLoadingGetViewVisibilityViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanFalse = false;
        int viewModelDefaultPageGetUnbox = 0;

        // 0x1f covers bits 0 to 4; when none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is pdfFile (0x1), viewModel (0x8) and the catch-all (0x10); the file and
            // onRenderListener are read together because loadImage needs both.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pdfFile
                        viewModelPdfFile = viewModel.getPdfFile();
                        // read viewModel.onRenderListener
                        viewModelOnRenderListener = viewModel.getOnRenderListener();
                    }
                    // Registration runs even when the LiveData is null, keeping slot 0 in step
                    // with whatever the current view model provides.
                    updateLiveDataRegistration(0, viewModelPdfFile);


                    if (viewModelPdfFile != null) {
                        // read viewModel.pdfFile.get()
                        viewModelPdfFileGet = viewModelPdfFile.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultPage
                        viewModelDefaultPage = viewModel.getDefaultPage();
                    }
                    updateLiveDataRegistration(1, viewModelDefaultPage);


                    if (viewModelDefaultPage != null) {
                        // read viewModel.defaultPage.get()
                        viewModelDefaultPageGet = viewModelDefaultPage.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.defaultPage.get())
                viewModelDefaultPageGetUnbox = ViewDataBinding.safeUnbox(viewModelDefaultPageGet);
            }
            // 0x1c is isLoading (0x4), viewModel (0x8) and the catch-all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGetViewVisibility = viewModelIsLoading.getValue();
                    }


                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelIsLoadingGetViewVisibility != null) {
                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                            javaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsLoadingGetViewVisibility);
                        }
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(javaLangBooleanFalse) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                        viewModelIsLoadingGetViewVisibilityViewVISIBLEViewGONE = ((javaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }
        // Each view update tests the same mask as the matching read above, so an adapter runs only
        // when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapterKt.setDefaultPage(this.pdfView, viewModelDefaultPageGetUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both the file and the listener may be null here when the view model or its pdfFile
            // LiveData is absent.
            BindingAdapterKt.loadImage(this.pdfView, viewModelPdfFileGet, viewModelOnRenderListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingGetViewVisibilityViewVISIBLEViewGONE);
            // The progress bar and root view share one visibility value, so both show while
            // loading and both hide otherwise.
            this.rootView.setVisibility(viewModelIsLoadingGetViewVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.pdfFile
        flag 1 (0x2L): viewModel.defaultPage
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
