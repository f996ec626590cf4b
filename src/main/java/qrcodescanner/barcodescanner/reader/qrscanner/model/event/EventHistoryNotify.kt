/*
 * Event class with no fields; only its type carries meaning.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.event

class EventHistoryNotify
{
}
