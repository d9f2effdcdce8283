/*
 * Copies text to the clipboard by delegating to the copyToClipboard String extension.
 */
package app.format

import com.dalsalor.common_component.extension.copyToClipboard

// 复制文本到剪切板
object ClipboardUtil {
    fun copy(text: String) {
        text.copyToClipboard()
    }
}
