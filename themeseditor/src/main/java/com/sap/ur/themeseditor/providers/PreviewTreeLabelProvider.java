package com.sap.ur.themeseditor.providers;

import com.sap.ur.preview.repository.IPreviewFolder;
import com.sap.ur.preview.repository.IPreviewItem;
import com.sap.ur.preview.repository.IUrPreview;
import com.sap.ur.preview.repository.TextException;
import com.sap.ur.themeseditor.ThemesEditorPlugin;

import java.util.Locale;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * ILabelProvider that is used for the portal preview repository tree.
 */
public class PreviewTreeLabelProvider extends LabelProvider {
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		try {
			// Elements that are not preview items get the literal text "null".
			if (element instanceof IPreviewItem){
				return ((IPreviewItem) element).getTitle(Locale.ENGLISH);
			}else{
				return "null";
			}
		}
		catch (TextException e) {
		  // Only preview items can throw TextException, so this cast holds. When the English title
		  // cannot be resolved, the id is shown instead.
		  return ((IPreviewItem) element).getId();	
		}
	}

	/**
	 * Returns image for IPreviewItems.
	 * If element is an instance of IUrPreview, an image registered for the id
	 * of the preview item is returned (if image exists, otherwise the
	 * jsp image is returned). In case element is an
	 * IPreviewFolder, a folder image is returned. If element is neither an
	 * IUrPreview nor a IPreviewFolder the shared elements image is returned.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		if (element instanceof IUrPreview) {
			IUrPreview prev = (IUrPreview) element;
			// The cast assumes every IUrPreview is also an IPreviewItem. The image registered
			// under the item id takes precedence over the "jsp" fallback.
			Image img = ThemesEditorPlugin.getDefault().getImage(
					((IPreviewItem) prev).getId());
			if (img != null) {
				return img;
			} else {
				return ThemesEditorPlugin.getDefault().getImage("jsp");
			}
		} else if (element instanceof IPreviewFolder) {
			return ThemesEditorPlugin.getDefault().getWorkbench()
					.getSharedImages().getImage(
							"IMG_OBJ_FOLDER");
		} else {
			return ThemesEditorPlugin.getDefault().getWorkbench()
					.getSharedImages().getImage(
							"IMG_OBJ_ELEMENTS");
		}
	}
}
