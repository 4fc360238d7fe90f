package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadService {
    /**
     * Streams the remote file using dynamic URL
     *
     * @param fileUrl complete file URL
     * @return asynchronous {@link Call} with body as {@link ResponseBody}
     */
    @Streaming @GET
    Call<ResponseBody> fetch(@Url String fileUrl);

}
