package app.printer2;

/**
 * Events of a running print job.
 */
public interface PrintJobListener {
    /**
     * @param count pages (sheets) printed so far
     */
    void onPagePrinted(int count);

    /**
     * @param status new job status (see BasePrintJob)
     */
    void onStatusChanged(int status);
}
