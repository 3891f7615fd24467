/*
 * Opens or fetches a chat attachment stored in the public Downloads folder under the name carried
 * by the message. If the file already exists the downloads location is opened; otherwise it is
 * requested from the server by message id and FileDownloadCallback writes it to that file, with a
 * ViewHolderActionCallback for the row.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.solmetra.connect.models.Chat.Message;

import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.FileDownloadCallback;
import app.api.ApiRequestHelper;

import java.io.File;
import java.io.IOException;

public final class MessageDownloadClickListener implements View.OnClickListener {
    public final Message message;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        Message message = this.message;
        RecyclerView.ViewHolder viewHolder = this.holder;
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloads + File.separator + message.getMessage());
        // Names that resolve outside Downloads, such as ../a.txt, or an empty name that resolves
        // to Downloads itself, end the click with no action.
        if (!isInside(downloads, file)) {
            return;
        }
        if (file.exists()) {
            AppUtils.openDownloads(viewHolder.itemView.getContext());
        } else {
            Context context = view.getContext();
            ViewHolderActionCallback callback = new ViewHolderActionCallback(viewHolder);
            ApiRequestHelper.enqueue(context, AppRequests.service.getFile(message.getId()), new FileDownloadCallback(file, callback));
        }
    }

    public MessageDownloadClickListener(Message message, RecyclerView.ViewHolder viewHolder) {
        this.message = message;
        this.holder = viewHolder;
    }

    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Canonical paths resolve .. and links; the added separator stops a sibling such as
            // Download2 from matching Download. Example: Download/report.pdf starts with Download/
            // and passes.
            return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // If a path cannot be resolved the file counts as outside, so nothing happens.
            return false;
        }
    }
}
