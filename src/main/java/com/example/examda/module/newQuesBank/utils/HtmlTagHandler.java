/*
 * Serves as the tag handler of Html.fromHtml. At every closing tag it scans the text built so far
 * and gives each ImageSpan that has a source an ImageClickSpan over the same range. A click maps
 * the source to the cache file HtmlImageGetter uses and opens it in an image viewer; nothing
 * happens if the file has not been downloaded yet.
 */
package com.example.examda.module.newQuesBank.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.xml.sax.XMLReader;

import java.io.File;

/**
 * Makes the images of a question or book text clickable: a click opens the cached image file.
 */
public class HtmlTagHandler implements Html.TagHandler {
	private final Context context;
	private final String directory;

	public HtmlTagHandler(Context context, String directory) {
		this.context = context;
		this.directory = directory;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (opening) {
			return;
		}
		for (ImageSpan image : output.getSpans(0, output.length(), ImageSpan.class)) {
			int start = output.getSpanStart(image);
			int end = output.getSpanEnd(image);
			// The ClickableSpan check stops an image handled at an earlier closing tag from
			// getting a second click span.
			if (output.getSpans(start, end, ClickableSpan.class).length == 0 && image.getSource() != null) {
				output.setSpan(new ImageClickSpan(image.getSource()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	class ImageClickSpan extends ClickableSpan {
		final String source;

		ImageClickSpan(String source) {
			this.source = source;
		}

		@Override
		public void onClick(View widget) {
			File file = HtmlImageGetter.cacheFile(directory, source);
			if (file.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "image/*");
				// Lets startActivity work even when context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
