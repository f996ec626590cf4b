/*
 * Empty marker event; AlbumActivity posts and receives it to start sorting.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.event

class EventCalculatorSuccess
{
}
