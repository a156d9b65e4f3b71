// Stand-in for the Google native ad templates' NativeTemplateStyle (com.google.android.ads.nativetemplates).
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
