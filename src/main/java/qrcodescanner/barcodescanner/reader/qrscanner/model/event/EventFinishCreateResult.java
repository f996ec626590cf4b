/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.model.event;

public class EventFinishCreateResult {
}
