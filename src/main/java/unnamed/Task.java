package unnamed;

/**
 * 定义任务接口
 * */
public interface Task
{
  /**
   * 任务执行
   * */
   void execute();
}
