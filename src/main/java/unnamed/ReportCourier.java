/*
 * Retrofit endpoint that posts a list of reports as one body, marked with GzipBody, to the gzip
 * report path, and returns the raw response.
 */
package unnamed;

import ir.tapsell.mediation.report.Report;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

// The server endpoint of the mediation reports.
public interface ReportCourier {
    @GzipBody
    @POST("api/v1/mediation/report/gzip")
    Call<ResponseBody> sendReports(@Body List<Report> reports);
}
