// Stand-in for Firebase's data-collection-default-change event.
package com.google.firebase;

public class DataCollectionDefaultChange {
}
