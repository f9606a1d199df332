-- Local training-time records (res/raw/transrules); shipped empty.
CREATE TABLE train_record (
  student_id TEXT,
  begin_time TEXT,
  end_time TEXT,
  train_time TEXT,
  state INTEGER NOT NULL DEFAULT 0
);
