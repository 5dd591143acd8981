/*
 * Click listener shared by an attachment question view's buttons: kind 0 routes the click to the
 * show-file handler and every other kind to the upload handler, passing both the question view and
 * the clicked view.
 */
package ps.mtit.hokomati.features.addOrder.views;

import android.view.View;

public final class AttachmentQuestionClickListener implements View.OnClickListener {
    public final AttachmentQuestionView questionView;
    public final int kind;

    public AttachmentQuestionClickListener(AttachmentQuestionView view, int kind) {
        this.kind = kind;
        this.questionView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AttachmentQuestionView.onShowFileClick(this.questionView, view);
                return;
            default:
                AttachmentQuestionView.onUploadClick(this.questionView, view);
                return;
        }
    }
}
